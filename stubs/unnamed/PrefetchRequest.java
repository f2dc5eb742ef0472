// Stand-in for Compose's HandleAndRequestImpl: one item to compose ahead of time.
package unnamed;

public final class PrefetchRequest implements PrefetchHandle, Runnable {
    public final HandleProvider provider;
    public final PrefetchItem item;
    public ConstraintsBox constraints;

    public PrefetchRequest(HandleProvider provider, int index, SharedContext timing, PrefetchItem item) {
        this.provider = provider;
        this.item = item;
    }

    @Override
    public void run() {
        provider.precompose.accept(this);
    }
}
