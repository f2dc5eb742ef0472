package unnamed;

// Stand-in for Compose's padding modifiers (dp; the mask marks defaulted sides, passed as 0).
public final class PaddingModifiers {
    public static UiModifier padding(UiModifier modifier, float start, float top, float end, float bottom, int mask) {
        return modifier.then(1, start, top, end, bottom, null);
    }

    public static UiModifier paddingAxes(UiModifier modifier, float horizontal, float vertical, int mask) {
        return modifier.then(1, horizontal, vertical, horizontal, vertical, null);
    }
}
