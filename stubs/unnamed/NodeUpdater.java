package unnamed;

// Stand-in for Compose's Updater: applies a setter to the node being emitted.
public final class NodeUpdater {
    public static void set(BinaryFunction setter, UiComposer composer, Object value) {
        setter.invoke(composer.node, value);
    }

    // Stamps the node with the key path it was emitted under, which the next pass compares.
    public static void syncKeyHash(UiComposer composer) {
        ((UiNodeInfo) composer.node.getTag()).keyHash = composer.keyHash;
    }
}
