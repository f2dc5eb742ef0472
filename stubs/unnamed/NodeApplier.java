package unnamed;

// Stand-in for Compose's Applier, handed to each queued operation.
public interface NodeApplier {
}
