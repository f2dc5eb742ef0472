// Stand-in for Compose's SnapshotMutationPolicy: when two values count as the same.
package unnamed;

public interface EquivalencePolicy {
    boolean areEquivalent(Object first, Object second);
}
