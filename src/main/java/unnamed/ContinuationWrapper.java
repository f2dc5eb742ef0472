/*
 * A BaseContinuation built from a BinaryFunction block that adds nothing of its own.
 */
package unnamed;

public final class ContinuationWrapper extends BaseContinuation {
    public ContinuationWrapper(BinaryFunction block) {
        super(block);
    }
}
