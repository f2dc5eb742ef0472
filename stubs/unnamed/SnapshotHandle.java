// Stand-in for Compose's read-only Snapshot: entered, it is current on this thread and state reads reach its read observer.
package unnamed;

public final class SnapshotHandle {
    static final ThreadLocal<SnapshotHandle> CURRENT = new ThreadLocal<>();
    ReadObserver observer;

    SnapshotHandle(ReadObserver observer) {
        this.observer = observer;
    }

    public ReadObserver readObserver() {
        return observer;
    }

    /** The child's reads go to observer and to this snapshot's observer. */
    public SnapshotHandle readOnlyChild(ReadObserver observer) {
        ReadObserver parent = this.observer;
        if (parent == null || observer == null) return new SnapshotHandle(observer != null ? observer : parent);
        return new SnapshotHandle(state -> {
            observer.onRead(state);
            parent.onRead(state);
        });
    }

    /** Returns the previous current snapshot, for leave. */
    public SnapshotHandle enter() {
        SnapshotHandle previous = CURRENT.get();
        CURRENT.set(this);
        return previous;
    }

    public static void leave(SnapshotHandle previous) {
        CURRENT.set(previous);
    }

    public void dispose() {
        observer = null;
    }
}
