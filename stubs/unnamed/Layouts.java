package unnamed;

import android.view.View;

// Stand-in for Compose's Layout, Column, Row and Box: emits a node (closed by endGroup(true)).
public final class Layouts {
    /**
     * Returns the emitted view and skips the policy when it is null, whereas Compose's Layout
     * returns nothing and always takes a measure policy.
     */
    public static View node(NodeFactories factory, LayoutPolicy policy, UiModifier modifier, UiComposer composer) {
        int keyHash = Long.hashCode(composer.keyHash);
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.reuseNode();
        }
        if (policy != null) {
            NodeUpdater.set(LayoutKeys.setPolicy, composer, policy);
        }
        NodeUpdater.set(LayoutKeys.setLocals, composer, composer.locals());
        NodeUpdater.set(LayoutKeys.setKeyHash, composer, keyHash);
        NodeUpdater.syncKeyHash(composer);
        NodeUpdater.set(LayoutKeys.setModifier, composer, CommonUtils.materialize(composer, modifier));
        return composer.node;
    }

    public static void column(UiModifier modifier, Arrangements arrangement, int alignment, UiComposer composer) {
        node(NodeFactories.layoutNode, ColumnPolicies.create(arrangement, alignment, composer, 0), modifier, composer);
    }

    public static void row(UiModifier modifier, Arrangements arrangement, int alignment, UiComposer composer) {
        node(NodeFactories.layoutNode, new LayoutPolicy(false, arrangement.gravity | alignment, (int) (arrangement.spacing * composer.density)), modifier, composer);
    }
}
