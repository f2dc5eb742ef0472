package unnamed;

// Stand-in for Compose's clickable and combinedClickable (either action may be null).
public final class ClickModifiers {
    public static UiModifier clickable(UiModifier modifier, Runnable onClick, Runnable onLongClick) {
        return modifier.then(9, 0f, 0f, 0f, 0f, new Runnable[] {onClick, onLongClick});
    }
}
