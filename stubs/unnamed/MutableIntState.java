// Stand-in for Compose's MutableIntState (mutableIntStateOf): reads are observed, changes notify.
package unnamed;

public final class MutableIntState {
    private volatile int value;

    public MutableIntState(int value) {
        this.value = value;
    }

    public int getIntValue() {
        StateSupport.read(this);
        return value;
    }

    public void setIntValue(int value) {
        if (this.value == value) return;
        this.value = value;
        StateSupport.changed(this);
    }
}
