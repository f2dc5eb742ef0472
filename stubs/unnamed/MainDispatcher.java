// Stand-in for kotlinx-coroutines-android's HandlerContext (Dispatchers.Main): runs on the main Looper's Handler and delays with postDelayed.
package unnamed;

import android.os.Handler;

public final class MainDispatcher extends CoroutineDispatcher implements DelaySource {
    public final Handler handler;

    public MainDispatcher(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        handler.post(block);
    }

    @Override
    public void scheduleResumeAfterDelay(long millis, Continuation continuation) {
        handler.postDelayed(() -> continuation.completeWith(Unit.INSTANCE), millis);
    }
}
