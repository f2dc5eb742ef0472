// Stand-in for Compose's mutableStateOf.
package unnamed;

public final class StateFactory {
    public static MutableState stateOf(Object value) {
        return new MutableState(value);
    }
}
