// Stand-in for Compose's MutableLongState (mutableLongStateOf): reads are observed, changes notify.
package unnamed;

public final class MutableLongState {
    private volatile long value;

    public MutableLongState(long value) {
        this.value = value;
    }

    public long getLongValue() {
        StateSupport.read(this);
        return value;
    }

    public void setLongValue(long value) {
        if (this.value == value) return;
        this.value = value;
        StateSupport.changed(this);
    }
}
