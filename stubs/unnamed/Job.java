// Stand-in for kotlinx.coroutines.Job: a cancellable piece of work; handlers hear of its cancellation.
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.function.Consumer;

public interface Job extends ContextEntry {
    boolean isActive();

    void cancel(CancellationException cause);

    CancellationException getCancellationException();

    /** Runs handler on cancellation, at once when already cancelled. */
    void addCancelHandler(Consumer<CancellationException> handler);

    void removeCancelHandler(Consumer<CancellationException> handler);
}
