// Stand-in for kotlinx.coroutines' DispatchedContinuation: resumes a continuation through its dispatcher.
package unnamed;

public final class DispatchedContinuation implements Continuation {
    public final CoroutineDispatcher dispatcher;
    public final Continuation delegate;

    public DispatchedContinuation(CoroutineDispatcher dispatcher, Continuation delegate) {
        this.dispatcher = dispatcher;
        this.delegate = delegate;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    /** Atomic resume: runs even when the job was cancelled meanwhile. */
    @Override
    public void completeWith(Object result) {
        resume(result, false);
    }

    /** When cancellable and the job is no longer active at run time, resumes with its cancellation instead. */
    public void resume(Object result, boolean cancellable) {
        CoroutineContext context = delegate.getContext();
        Runnable task = () -> {
            Job job = (Job) context.get(WindowBoundsMode.JobKey);
            boolean cancelled = cancellable && job != null && !job.isActive();
            delegate.completeWith(cancelled ? new FailureResult(job.getCancellationException()) : result);
        };
        if (!dispatcher.isDispatchNeeded(context)) {
            task.run();
            return;
        }
        try {
            dispatcher.dispatch(context, task);
        } catch (RuntimeException e) {
            throw new RecoveredException(e);
        }
    }
}
