package unnamed;

// Stand-in for Compose's background and border modifiers as one shape (a negative radius: oval).
public final class DrawModifiers {
    public static UiModifier background(UiModifier modifier, long fill, float strokeWidth, long stroke, float radius) {
        return modifier.then(6, strokeWidth, 0f, radius, 0f, new long[] {fill, stroke});
    }
}
