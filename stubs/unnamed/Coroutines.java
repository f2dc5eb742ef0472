// Stand-in for kotlinx.coroutines' launch, delay and withContext.
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

public final class Coroutines {
    /** mask bit 1: context defaulted. The start is always DEFAULT. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, BinaryFunction block, int mask) {
        CoroutineContext parentContext = scope.getCoroutineContext();
        if ((mask & 1) == 0) parentContext = parentContext.plus(context);
        StandaloneCoroutine job = new StandaloneCoroutine(parentContext);
        job.startCoroutine(CoroutineStart.DEFAULT, job, block);
        return job;
    }

    /** Uses the dispatcher's own delay when it has one, else MainDispatcherLoader's; cancelling the job resumes at once. */
    public static Object delay(long millis, Continuation continuation) {
        CoroutineContext context = continuation.getContext();
        CoroutineContext dispatcher = context.get(CoroutineDispatcher.KEY);
        DelayedResume resume = new DelayedResume(continuation, (Job) context.get(WindowBoundsMode.JobKey));
        (dispatcher instanceof DelaySource ? (DelaySource) dispatcher : MainDispatcherLoader.dispatcher).scheduleResumeAfterDelay(millis, resume);
        if (resume.job != null) resume.job.addCancelHandler(resume);
        return CoroutineSuspendMarker.COROUTINE_SUSPENDED;
    }

    /** Runs block in the caller's context plus context, as a child of the caller's job; resumes the caller with its result. */
    public static Object withContext(CoroutineContext context, BinaryFunction block, Continuation continuation) {
        ScopedCoroutine scoped = new ScopedCoroutine(continuation.getContext().plus(context), continuation);
        DispatchUtils.resumeCancellable(CoroutineIntrinsics.intercepted(
                CoroutineIntrinsics.createCoroutine(scoped, scoped, block)), Unit.INSTANCE);
        return CoroutineSuspendMarker.COROUTINE_SUSPENDED;
    }

    static final class StandaloneCoroutine extends CoroutineJob {
        StandaloneCoroutine(CoroutineContext parentContext) {
            super(parentContext, true);
        }
    }

    /** Resumes the delayed continuation once: with Unit when the time is up, or with the job's cancellation. */
    static final class DelayedResume implements Continuation, Consumer<CancellationException> {
        final Continuation continuation;
        final Job job;
        final AtomicBoolean done = new AtomicBoolean();

        DelayedResume(Continuation continuation, Job job) {
            this.continuation = continuation;
            this.job = job;
        }

        @Override
        public CoroutineContext getContext() {
            return continuation.getContext();
        }

        @Override
        public void completeWith(Object result) {
            if (!done.compareAndSet(false, true)) return;
            if (job != null) job.removeCancelHandler(this);
            DispatchUtils.resumeCancellable(CoroutineIntrinsics.intercepted(continuation), result);
        }

        @Override
        public void accept(CancellationException cause) {
            completeWith(new FailureResult(cause));
        }
    }

    /** withContext's coroutine: its failure is not reported but handed back to the caller. */
    static final class ScopedCoroutine extends AbstractCoroutine implements Continuation {
        final CoroutineContext context;
        final Continuation caller;

        ScopedCoroutine(CoroutineContext parentContext, Continuation caller) {
            super(true);
            initParentJob((Job) parentContext.get(WindowBoundsMode.JobKey));
            this.context = parentContext.plus(this);
            this.caller = caller;
        }

        @Override
        public CoroutineContext getContext() {
            return context;
        }

        @Override
        public void completeWith(Object result) {
            Throwable exception = ResultUtils.exceptionOrNull(result);
            Object state = makeCompletingOnce(exception != null ? new CompletedExceptionally(exception, false) : result);
            if (state != Flows.NO_VALUE) afterCompletion(state);
        }

        @Override
        public void resumeWith(Object state) {
            Object result = state instanceof CompletedExceptionally ? new FailureResult(((CompletedExceptionally) state).cause) : state;
            DispatchUtils.resumeCancellable(CoroutineIntrinsics.intercepted(caller), result);
        }
    }
}
