package unnamed;

// Stand-in for Compose's ComposedModifier.materialize: turns the chain's dp sizes into pixels
// for the composer's screen density (a weight is left as it is).
public final class CommonUtils {
    public static UiModifier materialize(UiComposer composer, UiModifier modifier) {
        if (modifier == null || modifier.outer == null) {
            return BlankModifier.INSTANCE;
        }
        float s = modifier.kind >= 10 ? 1f : composer.density;
        return new UiModifier(materialize(composer, modifier.outer), modifier.kind, modifier.a * s, modifier.b * s, modifier.c * s, modifier.d * s, modifier.value);
    }
}
