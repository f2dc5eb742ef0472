// Stand-in for Kotlin's ContinuationImpl made around a plain suspend function: calls it once with itself as continuation, then passes its result on.
package unnamed;

public class BaseContinuation extends SuspendLambda {
    public final BinaryFunction block;
    public final Object receiver;

    public BaseContinuation(BinaryFunction block) {
        this(block, null, null);
    }

    public BaseContinuation(BinaryFunction block, Object receiver, Continuation completion) {
        super(2, completion);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new BaseContinuation(block, value, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        if (label++ != 0) return result;
        return block.invoke(receiver, this);
    }
}
