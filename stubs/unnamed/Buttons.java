package unnamed;

// Stand-in for Material's Button: a rounded row (greyed when disabled) running onClick, its
// content in the on-primary content colour.
public final class Buttons {
    public static void button(Runnable onClick, boolean enabled, UiModifier modifier, TriFunction content, UiComposer composer, int flags) {
        composer.startGroup(-4);
        ThemeData theme = (ThemeData) composer.read(ThemeLocals.current);
        UiModifier look = DrawModifiers.background(modifier, enabled ? theme.primary : theme.outline, 0f, 0L, 20f);
        Layouts.row(ClickModifiers.clickable(PaddingModifiers.paddingAxes(look, 12f, 10f, 0), enabled ? onClick : null, null),
                Arrangements.centered(0f), LayoutKeys.alignMiddle, composer);
        LocalsMap outside = composer.localsMap;
        // Content keeps the onPrimary colour even when disabled, unlike Material, which dims
        // disabled button content.
        composer.localsMap = outside.with(ColorLocals.content, new ColorBox(theme.onPrimary));
        content.invoke(LabelScope.INSTANCE, composer, 6);
        composer.localsMap = outside;
        composer.endGroup(true);
        composer.endGroup(false);
    }
}
