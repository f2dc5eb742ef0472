package unnamed;

// Stand-in for Compose's CompositionLocal: a key into the locals with its default value.
public final class LocalKey {
    public final Object defaultValue;

    public LocalKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
