package unnamed;

// Stand-in for Material's AlertDialog: a panel over a scrim (which takes the touches) with the
// message and one button per label, drawn in the same HostView above the screen.
public final class Dialogs {
    public static void alert(String message, TriFunction[] labels, Runnable[] actions, UiComposer composer, int flags) {
        composer.startGroup(-6);
        ThemeData theme = (ThemeData) composer.read(ThemeLocals.current);
        UiModifier scrim = DrawModifiers.background(SizeModifiers.fillMaxSize(BlankModifier.INSTANCE), theme.scrim, 0f, 0L, 0f);
        Layouts.column(ClickModifiers.clickable(PaddingModifiers.paddingAxes(scrim, 24f, 0f, 0), () -> { }, null),
                Arrangements.centered(0f), LayoutKeys.alignCenter, composer);
        UiModifier panel = DrawModifiers.background(SizeModifiers.fillMaxWidth(BlankModifier.INSTANCE), theme.surface, 0f, 0L, 16f);
        Layouts.column(PaddingModifiers.paddingAxes(panel, 20f, 20f, 0), Arrangements.spacedBy(10f), LayoutKeys.alignCenter, composer);
        if (message != null) {
            TextViews.text(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        }
        for (int i = 0; i < labels.length; i++) {
            Buttons.button(actions[i], true, SizeModifiers.fillMaxWidth(BlankModifier.INSTANCE), labels[i], composer, 0);
        }
        composer.endGroup(true);
        composer.endGroup(true);
        composer.endGroup(false);
    }
}
