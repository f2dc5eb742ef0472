// Stand-in for kotlinx.coroutines' DefaultExecutor: one daemon thread that times delays for dispatchers that cannot delay.
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class FallbackExecutor implements DelaySource {
    public static final FallbackExecutor INSTANCE = new FallbackExecutor();
    /**
     * The thread is kept for good, while DefaultExecutor lets its thread end after about a second
     * idle.
     */
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "kotlinx.coroutines.DefaultExecutor");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void scheduleResumeAfterDelay(long millis, Continuation continuation) {
        timer.schedule(() -> continuation.completeWith(Unit.INSTANCE), millis, TimeUnit.MILLISECONDS);
    }
}
