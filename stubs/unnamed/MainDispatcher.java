// Stand-in for kotlinx-coroutines-android's HandlerContext (Dispatchers.Main): runs on the main Looper's Handler and delays with postDelayed.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainDispatcher extends CoroutineDispatcher implements DelaySource {
    public final Handler handler;
    public final boolean invokeImmediately;

    public MainDispatcher(Handler handler, boolean invokeImmediately) {
        this.handler = handler;
        this.invokeImmediately = invokeImmediately;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return !invokeImmediately || Looper.myLooper() != handler.getLooper();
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
