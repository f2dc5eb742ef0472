/*
 * A coroutine that is also its own continuation and scope. It joins the parent job found in the
 * given context, then exposes parentContext plus itself as its context. startCoroutine begins a
 * block in one of several modes, chosen by the CoroutineStart ordinal. A result passed to
 * completeWith goes through makeCompletingOnce and then afterCompletion. resumeWith instead routes
 * a finished value to the onCancelled or onSuccess hooks, which are empty here and open to
 * override.
 */
package unnamed;

public abstract class CoroutineJob extends AbstractCoroutine implements CoroutineScope, Continuation {
    public final CoroutineContext context;

    public CoroutineJob(CoroutineContext parentContext, boolean active) {
        super(active);
        // The parent job is looked up under the WindowBoundsMode.JobKey key and attached before
        // the context is built.
        this.initParentJob((Job)parentContext.get(WindowBoundsMode.JobKey));
        // The context includes this object, so code running in it can find this job; it is built
        // only after the parent is attached.
        this.context = parentContext.plus(this);
    }

    @Override
    public final String nameString() {
        return this.getClass().getSimpleName() + " was cancelled";
    }

    @Override
    public final void handleStart(Throwable starter) {
        DispatchUtils.handleException(this.context, starter);
    }

    @Override
    public String debugString() {
        return super.debugString();
    }

    @Override
    public final void resumeWith(Object value) {
        if (value instanceof CompletedExceptionally) {
            // The handled flag is read with a volatile read at HANDLED_OFFSET; a stored 1 means
            // handled, and any other value means not handled.
            onCancelled(((CompletedExceptionally)value).cause, UnsafeAccess.UNSAFE.getIntVolatile(value, CompletedExceptionally.HANDLED_OFFSET) == 1);
            return;
        }
        onSuccess(value);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }
    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    public void onCancelled(Throwable encounteredException, boolean isHandled) {
    }

    public void onSuccess(Object result) {
    }

    @Override
    public final void completeWith(Object value) {
        // A failure is wrapped in a CompletedExceptionally that is not marked handled, while a
        // plain value passes through unchanged.
        Throwable exception = ResultUtils.exceptionOrNull(value);
        Object state = this.makeCompletingOnce(exception != null ? new CompletedExceptionally(exception, false) : value);
        // NO_VALUE from makeCompletingOnce means no completion took place, so afterCompletion is
        // skipped.
        if (state == Flows.NO_VALUE) return;
        this.afterCompletion(state);
    }

    public final void startCoroutine(CoroutineStart start, CoroutineJob receiver, BinaryFunction block) {
        switch (start.ordinal()) {
            // Ordinal 0 creates the coroutine, intercepts it and resumes it with Unit through
            // resumeCancellable. A throw is unwrapped from RecoveredException, recorded as this
            // job's failure and then rethrown to the caller.
            case 0 -> {
                try {
                    DispatchUtils.resumeCancellable(CoroutineIntrinsics.intercepted(
                            CoroutineIntrinsics.createCoroutine(receiver, this, block)
                    ), Unit.INSTANCE);
                    return;
                } catch (Throwable e) {
                    Throwable cause = e instanceof RecoveredException ? ((RecoveredException) e).wrapped : e;
                    completeWith(new FailureResult(cause));
                    throw sneakyThrow(cause);
                }
            }
            // Ordinal 1 starts nothing here.
            case 1 -> {
                return;
            }
            // Ordinal 2 resumes the intercepted coroutine with Unit through completeWith, without
            // the cancellable path and without any catch.
            case 2 -> {
                CoroutineIntrinsics.intercepted(
                        CoroutineIntrinsics.createCoroutine(receiver, this, block)
                ).completeWith(Unit.INSTANCE);
                return;
            }
            // Ordinal 3 runs the block at once on the calling thread, with this job's thread
            // context set around it and restored in finally even when the block throws. A throw
            // becomes a failed completion and is not rethrown, and any result other than
            // COROUTINE_SUSPENDED completes the job at once.
            case 3 -> {
                Object result;
                try {
                    CoroutineContext oldContextValue = context;
                    Object updatedThreadContext = ThreadContextUtils.updateThreadContext(oldContextValue, null);
                    try {
                        // A SuspendLambda is invoked directly after the resume probe, while any
                        // other block goes through createCoroutineUnintercepted.
                        if (!(block instanceof SuspendLambda)) {
                            result = CoroutineIntrinsics.createCoroutineUnintercepted(block, receiver, this);
                        } else {
                            CoroutineBase.probeCoroutineResume(2, block);
                            result = block.invoke(receiver, this);
                        }
                    } finally {
                        ThreadContextUtils.restoreThreadContext(oldContextValue, updatedThreadContext);
                    }
                } catch (Throwable e2) {
                    Throwable cause = e2 instanceof RecoveredException ? ((RecoveredException) e2).wrapped : e2;
                    completeWith(new FailureResult(cause));
                    return;
                }
                if (result != CoroutineSuspendMarker.COROUTINE_SUSPENDED) {
                    completeWith(result);
                }
                return;
            }
            // Any other ordinal is rejected by throwInvalidStart.
            default -> {
                CoroutineErrors.throwInvalidStart();
                return;
            }
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so checked throwables pass through as well; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
