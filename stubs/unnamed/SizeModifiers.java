/*
 * Each call appends one kind-numbered then entry, and size appends two; unlike Compose,
 * fillMaxWidth, fillMaxSize and weight take no fraction or fill argument.
 */
package unnamed;

// Stand-in for Compose's size modifiers (dp) and RowScope/ColumnScope weight.
public final class SizeModifiers {
    public static UiModifier width(UiModifier modifier, float width) {
        return modifier.then(2, width, 0f, 0f, 0f, null);
    }

    public static UiModifier size(UiModifier modifier, float width, float height) {
        return width(modifier, width).then(3, height, 0f, 0f, 0f, null);
    }

    public static UiModifier fillMaxWidth(UiModifier modifier) {
        return modifier.then(4, 0f, 0f, 0f, 0f, null);
    }

    public static UiModifier fillMaxSize(UiModifier modifier) {
        return modifier.then(5, 0f, 0f, 0f, 0f, null);
    }

    public static UiModifier weight(UiModifier modifier, float weight) {
        return modifier.then(10, weight, 0f, 0f, 0f, null);
    }
}
