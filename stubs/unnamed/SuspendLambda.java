// Stand-in for Kotlin's SuspendLambda/BaseContinuationImpl: a suspend block as a state machine that resumes itself.
package unnamed;

public abstract class SuspendLambda implements Continuation, BinaryFunction {
    public final Continuation completion;
    protected int label;

    public SuspendLambda(int arity, Continuation completion) {
        this.completion = completion;
    }

    public abstract Continuation create(Continuation completion, Object value);

    public abstract Object invokeSuspend(Object result);

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((SuspendLambda) create((Continuation) completion, receiver)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    @Override
    public final void completeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == CoroutineSuspendMarker.COROUTINE_SUSPENDED) return;
        } catch (Throwable e) {
            outcome = new FailureResult(e);
        }
        // Hands the outcome straight to completion, so a chain of finished lambdas recurses here,
        // whereas Kotlin's resumeWith unrolls the chain in a loop.
        completion.completeWith(outcome);
    }
}
