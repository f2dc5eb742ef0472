// Stand-in for Compose's Snapshot.current and makeCurrentNonObservable/restoreNonObservable.
package unnamed;

public final class Snapshots {
    public static SnapshotHandle current() {
        return SnapshotHandle.CURRENT.get();
    }

    /** Stops the current snapshot's read observing until restore. */
    public static SnapshotHandle enterUnobserved(SnapshotHandle initial) {
        if (initial != null) initial.observer = null;
        return initial;
    }

    public static void restore(SnapshotHandle initial, SnapshotHandle entered, ReadObserver observer) {
        if (entered != null) entered.observer = observer;
    }
}
