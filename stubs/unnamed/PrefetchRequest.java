// Stand-in for Compose's HandleAndRequestImpl: one item to compose ahead of time, cancellable until it runs.
package unnamed;

public final class PrefetchRequest implements PrefetchHandle, Runnable {
    public final HandleProvider provider;
    public final PrefetchItem item;
    public ConstraintsBox constraints;
    public boolean canceled;

    public PrefetchRequest(HandleProvider provider, int index, SharedContext timing, PrefetchItem item) {
        this.provider = provider;
        this.item = item;
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    @Override
    public void run() {
        if (!canceled) {
            provider.precompose.accept(this);
        }
    }
}
