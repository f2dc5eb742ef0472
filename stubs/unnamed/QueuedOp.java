package unnamed;

// Stand-in for Compose's change-list Operation: how many ints and objects it reads, and its apply.
public abstract class QueuedOp {
    public final int intCount;
    public final int objectCount;
    public final int flags;

    protected QueuedOp(int intCount, int objectCount, int flags) {
        this.intCount = intCount;
        this.objectCount = objectCount;
        this.flags = flags;
    }

    public abstract void apply(SlotReader reader, NodeApplier applier, SlotEditor editor, ChangeTracker tracker, ItemSource source);
}
