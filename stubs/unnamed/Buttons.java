package unnamed;

import android.view.Gravity;

// Stand-in for Material's Button: a rounded row in the primary colour that runs onClick (when
// enabled) and shows its content in the on-primary content colour.
public final class Buttons {
    public static void button(Runnable onClick, boolean enabled, UiModifier modifier, TriFunction content, UiComposer composer, int flags) {
        composer.startGroup(-4);
        ThemeData theme = (ThemeData) composer.read(ThemeLocals.current);
        UiModifier look = PaddingModifiers.paddingAxes(DrawModifiers.background(modifier, theme.primary, 20f), 12f, 10f, 0);
        Layouts.row(DrawModifiers.alpha(ClickModifiers.clickable(look, enabled ? onClick : null, null), enabled ? 1f : 0.4f),
                new Arrangements(Gravity.CENTER, 0f), Gravity.CENTER_VERTICAL, composer);
        LocalsMap outside = composer.localsMap;
        composer.localsMap = outside.with(ColorLocals.content, new ColorBox(theme.onPrimary));
        content.invoke(LabelScope.INSTANCE, composer, 6);
        composer.localsMap = outside;
        composer.endGroup(true);
        composer.endGroup(false);
    }
}
