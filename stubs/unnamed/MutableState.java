// Stand-in for Compose's MutableState (mutableStateOf, structural equality): reads are observed, changes notify.
package unnamed;

import java.util.Objects;

public final class MutableState implements ValueProvider {
    private volatile Object value;

    public MutableState(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        StateSupport.read(this);
        return value;
    }

    public void setValue(Object value) {
        if (Objects.equals(this.value, value)) return;
        this.value = value;
        StateSupport.changed(this);
    }
}
