/*
 * A coroutine lambda that takes a float and resolves to whether it is positive. invoke uses create
 * to build a fresh copy that holds the converted value, then runs that copy at once.
 */
package unnamed;

public final class FloatAnimateLambda extends SuspendLambda implements BinaryFunction {
    public float scale;

    public FloatAnimateLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        float floatValue = ((Number) value).floatValue();
        return ((FloatAnimateLambda) create((Continuation) completion, Float.valueOf(floatValue))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        FloatAnimateLambda copy = new FloatAnimateLambda(2, completion);
        copy.scale = ((Number) value).floatValue();
        return copy;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultChecks.throwOnFailure(value);
        // Zero, negative values and NaN all give false; 0.5f gives true.
        return Boolean.valueOf(this.scale > 0.0f);
    }
}
