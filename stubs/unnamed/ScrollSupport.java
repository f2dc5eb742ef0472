package unnamed;

// Stand-in for Compose's rememberScrollState and Modifier.verticalScroll.
public final class ScrollSupport {
    public static ScrollPosition rememberScroll(UiComposer composer) {
        // This value is kept only in memory, unlike Compose's rememberScrollState, which also
        // saves it across activity recreation.
        return (ScrollPosition) composer.remember(new ScrollPosition());
    }

    public static UiModifier verticalScroll(UiModifier modifier, ScrollPosition position) {
        return modifier.then(8, 0f, 0f, 0f, 0f, position);
    }
}
