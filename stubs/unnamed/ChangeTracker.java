// Stand-in for Compose's RememberManager, handed to each queued operation.
package unnamed;

public interface ChangeTracker {
}
