package unnamed;

// Stand-in for Compose's RememberManager, handed to each queued operation.
public interface ChangeTracker {
}
