/*
 * Queued operation that, when applied, passes the second object slot to the ValueSink held in the
 * first slot. DEFAULT declares zero ints and two objects to match, and the other apply parameters
 * are unused.
 */
package unnamed;

public final class SlotWriteOp extends QueuedOp {
    public static final SlotWriteOp DEFAULT = new SlotWriteOp(0, 2, 1);

    @Override
    public final void apply(SlotReader reader, NodeApplier applier, SlotEditor editor, ChangeTracker tracker, ItemSource source) {
        ((ValueSink) reader.getObject(0)).accept((SinkValue) reader.getObject(1));
    }

    public SlotWriteOp(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }
}
