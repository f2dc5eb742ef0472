// Stand-in for Compose's change-list Operation: its apply.
package unnamed;

public abstract class QueuedOp {
    protected QueuedOp(int intCount, int objectCount, int flags) {
    }

    public abstract void apply(SlotReader reader, NodeApplier applier, SlotEditor editor, ChangeTracker tracker, ItemSource source);
}
