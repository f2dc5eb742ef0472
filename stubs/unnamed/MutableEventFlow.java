// Stand-in for kotlinx.coroutines.flow.MutableSharedFlow (tryEmit/collect): events reach collectors on the main thread; up to capacity wait while none collects.
package unnamed;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class MutableEventFlow {
    private final int capacity;
    private final ArrayDeque<Object> pending = new ArrayDeque<>();
    private final List<Consumer<Object>> collectors = new CopyOnWriteArrayList<>();

    public MutableEventFlow(int capacity) {
        this.capacity = capacity;
    }

    /** False when capacity events already wait. */
    public boolean emit(Object event) {
        synchronized (pending) {
            // Events wait here for a later collector, but MutableSharedFlow without replay drops
            // them when none collects, and its tryEmit still succeeds.
            if (pending.size() >= capacity) return false;
            pending.add(event);
        }
        MainLoader.dispatcher.handler.post(this::deliver);
        return true;
    }

    public void collect(Consumer<Object> collector) {
        collectors.add(collector);
        MainLoader.dispatcher.handler.post(this::deliver);
    }

    private void deliver() {
        while (!collectors.isEmpty()) {
            Object event;
            synchronized (pending) {
                event = pending.poll();
            }
            if (event == null) return;
            for (Consumer<Object> collector : collectors) collector.accept(event);
        }
    }
}
