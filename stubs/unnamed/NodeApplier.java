// Stand-in for Compose's Applier, handed to each queued operation.
package unnamed;

public interface NodeApplier {
}
