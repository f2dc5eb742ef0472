package unnamed;

// Stand-in for Compose's background, border and alpha modifiers; a negative radius means an oval.
public final class DrawModifiers {
    public static UiModifier background(UiModifier modifier, long color, float radius) {
        return modifier.then(6, 0f, 0f, radius, 0f, color);
    }

    public static UiModifier border(UiModifier modifier, float width, long color, float radius) {
        return modifier.then(7, width, 0f, radius, 0f, color);
    }

    public static UiModifier alpha(UiModifier modifier, float alpha) {
        return modifier.then(11, alpha, 0f, 0f, 0f, null);
    }
}
