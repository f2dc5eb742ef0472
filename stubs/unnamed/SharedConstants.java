// Stand-in for Compose's DepthSortedSet comparator (shallow first, then identity hash) and
// androidx.collection's DELETED marker of sparse arrays.
package unnamed;

import java.util.Comparator;

public final class SharedConstants {
    public static final Comparator depthComparator = (a, b) -> {
        int byDepth = Integer.compare(((TreeNode) a).depth, ((TreeNode) b).depth);
        return byDepth != 0 ? byDepth : Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
    };
    public static final Object deletedMarker = new Object();
}
