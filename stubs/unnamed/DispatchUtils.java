// Stand-in for kotlinx.coroutines' resumeCancellableWith and handleCoroutineException.
package unnamed;

public final class DispatchUtils {
    public static void resumeCancellable(Continuation continuation, Object value) {
        if (continuation instanceof DispatchedContinuation) {
            ((DispatchedContinuation) continuation).resume(value, true);
        } else {
            continuation.completeWith(value);
        }
    }

    /** An uncaught coroutine failure goes to the thread's uncaught-exception handler. */
    public static void handleException(CoroutineContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
