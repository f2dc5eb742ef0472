package unnamed;

import android.widget.Switch;

// Stand-in for Material's Switch in a labelled row: a tap runs onToggle, the state shows checked.
public final class Switches {
    public static void toggle(String label, boolean checked, Runnable onToggle, UiComposer composer, int flags) {
        composer.startGroup(-5);
        Switch view = (Switch) Layouts.node(NodeFactories.switchNode, null,
                PaddingModifiers.paddingAxes(SizeModifiers.fillMaxWidth(BlankModifier.INSTANCE), 0f, 8f, 0), composer);
        view.setText(label);
        view.setTextSize(((ThemeData) composer.read(ThemeLocals.current)).typography.body.spanAttributes.fontSize);
        view.setChecked(checked);
        view.setOnClickListener(v -> onToggle.run());
        composer.endGroup(true);
        composer.endGroup(false);
    }
}
