// Stand-in for kotlinx.coroutines' JobSupport/AbstractCoroutine: a job's life (new or active, cancelling, completed), its parent and its cancel handlers.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.function.Consumer;

public abstract class AbstractCoroutine extends KeyedElement implements Job {
    private final List<Consumer<CancellationException>> handlers = new ArrayList<>();
    private boolean active;
    private CancellationException cancelCause;
    private Object state = Flows.NO_VALUE;
    private Job parent;
    private Consumer<CancellationException> parentHandler;

    public AbstractCoroutine(boolean active) {
        super(WindowBoundsMode.JobKey);
        this.active = active;
    }

    /** Cancelled with the parent; leaves the parent's handlers on completion. */
    public final void initParentJob(Job parent) {
        if (parent == null) return;
        this.parent = parent;
        this.parentHandler = this::cancel;
        parent.addCancelHandler(parentHandler);
    }

    @Override
    public final synchronized boolean isActive() {
        return active;
    }

    @Override
    public void cancel(CancellationException cause) {
        List<Consumer<CancellationException>> toRun;
        synchronized (this) {
            if (cancelCause != null || state != Flows.NO_VALUE) return;
            cancelCause = cause != null ? cause : new CancellationException(nameString());
            active = false;
            toRun = new ArrayList<>(handlers);
            handlers.clear();
        }
        for (Consumer<CancellationException> handler : toRun) handler.accept(cancelCause);
    }

    @Override
    public final synchronized CancellationException getCancellationException() {
        return cancelCause;
    }

    @Override
    public final void addCancelHandler(Consumer<CancellationException> handler) {
        synchronized (this) {
            if (cancelCause == null) {
                handlers.add(handler);
                return;
            }
        }
        handler.accept(cancelCause);
    }

    @Override
    public final synchronized void removeCancelHandler(Consumer<CancellationException> handler) {
        handlers.remove(handler);
    }

    /** Takes the final state once: a cancelled job always ends exceptionally. Later calls get NO_VALUE. */
    public final Object makeCompletingOnce(Object proposed) {
        synchronized (this) {
            if (state != Flows.NO_VALUE) return Flows.NO_VALUE;
            if (cancelCause != null && !(proposed instanceof CompletedExceptionally)) {
                proposed = new CompletedExceptionally(cancelCause, false);
            }
            state = proposed;
            active = false;
            handlers.clear();
        }
        return proposed;
    }

    /** A failure other than cancellation goes to handleStart; then the final state goes to resumeWith. */
    public final void afterCompletion(Object state) {
        if (parent != null) parent.removeCancelHandler(parentHandler);
        if (state instanceof CompletedExceptionally) {
            CompletedExceptionally failed = (CompletedExceptionally) state;
            if (!(failed.cause instanceof CancellationException)) handleStart(failed.cause);
            failed.handled = 1;
        }
        resumeWith(state);
    }

    /** Reports a failure nobody else handles; a plain job has no one to tell. */
    public void handleStart(Throwable exception) {
    }

    /** Gets the job's final state. */
    public void resumeWith(Object state) {
    }

    /** The message of the CancellationException of cancel(null). */
    public String nameString() {
        return "Job was cancelled";
    }

    public synchronized String debugString() {
        String name = state instanceof CompletedExceptionally ? "Cancelled" : state != Flows.NO_VALUE ? "Completed"
                : active ? "Active" : cancelCause != null ? "Cancelling" : "New";
        return getClass().getSimpleName() + "{" + name + "}";
    }

    @Override
    public String toString() {
        return debugString() + "@" + Integer.toHexString(hashCode());
    }
}
