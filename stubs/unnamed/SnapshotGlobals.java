// Stand-in for Compose's global snapshot.
package unnamed;

public final class SnapshotGlobals {
    private static final SnapshotHandle ROOT = new SnapshotHandle(null);

    public static SnapshotHandle root() {
        return ROOT;
    }
}
