package unnamed;

public final class ContinuationWrapper extends BaseContinuation {
    /**
     * Passes the block straight to BaseContinuation and adds no state.
     */
    public ContinuationWrapper(SuspendFunction block) {
        super(block);
    }
}
