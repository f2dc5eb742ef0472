package unnamed;

// Stand-in for Compose's Spacer: an empty view sized by its modifier.
public final class Spacers {
    public static void spacer(UiComposer composer, UiModifier modifier) {
        composer.startGroup(-3);
        Layouts.node(NodeFactories.spacerNode, null, modifier, composer);
        composer.endGroup(true);
        composer.endGroup(false);
    }
}
