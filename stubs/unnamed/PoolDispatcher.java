// Stand-in for kotlinx.coroutines' Dispatchers.Default scheduler: a small pool of daemon threads for work off the main thread.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PoolDispatcher extends CoroutineDispatcher {
    public final ExecutorService executor;

    public PoolDispatcher(int threads) {
        executor = Executors.newFixedThreadPool(threads, task -> {
            Thread thread = new Thread(task, "DefaultDispatcher-worker");
            thread.setDaemon(true);
            return thread;
        });
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        executor.execute(block);
    }
}
