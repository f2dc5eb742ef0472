// Stand-in for Compose's LayoutNode as DepthSortedSet sees it: a depth in the tree and its owner once attached.
package unnamed;

public final class TreeNode {
    public final int depth;
    public final Object owner;

    public TreeNode(int depth, Object owner) {
        this.depth = depth;
        this.owner = owner;
    }

    public boolean isAttached() {
        return owner != null;
    }
}
