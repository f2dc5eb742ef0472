// Stand-in for kotlin.coroutines.intrinsics: making a coroutine of a suspend block, and intercepting it with its dispatcher.
package unnamed;

public final class CoroutineIntrinsics {
    public static Continuation createCoroutine(Object receiver, Continuation completion, BinaryFunction block) {
        SuspendLambda lambda = block instanceof SuspendLambda ? (SuspendLambda) block : new ContinuationWrapper(block);
        return lambda.create(completion, receiver);
    }

    /** Starts a block that is not a SuspendLambda at once; returns its result or COROUTINE_SUSPENDED. */
    public static Object createCoroutineUnintercepted(BinaryFunction block, Object receiver, Continuation completion) {
        return new ContinuationWrapper(block).invoke(receiver, completion);
    }

    public static Continuation intercepted(Continuation continuation) {
        CoroutineContext dispatcher = continuation.getContext().get(CoroutineDispatcher.KEY);
        return dispatcher == null ? continuation : new DispatchedContinuation((CoroutineDispatcher) dispatcher, continuation);
    }
}
