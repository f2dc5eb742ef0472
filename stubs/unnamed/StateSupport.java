// Stand-in for Compose's Snapshot.registerApplyObserver and the read/write notifications of snapshot state.
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StateSupport {
    private static final List<BinaryFunction> observers = new CopyOnWriteArrayList<>();

    /** observer.invoke(changed states, null) runs after each change. */
    public static void attach(BinaryFunction observer) {
        observers.add(observer);
    }

    static void read(Object state) {
        SnapshotHandle snapshot = Snapshots.current();
        if (snapshot != null && snapshot.observer != null) snapshot.observer.onRead(state);
    }

    static void changed(Object state) {
        for (BinaryFunction observer : observers) observer.invoke(Collections.singleton(state), null);
    }
}
