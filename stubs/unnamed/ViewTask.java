package unnamed;

// Stand-in for Compose's global snapshot write observer of a composition (kind 6): after any
// state write it asks the HostView in its holder to run its content again.
public final class ViewTask implements BinaryFunction {
    public final TaggedHolder holder;

    public ViewTask(TaggedHolder holder, byte kind) {
        this.holder = holder;
    }

    @Override
    public Object invoke(Object changed, Object unused) {
        ((HostView) holder.payload).invalidateContent();
        return Unit.INSTANCE;
    }
}
