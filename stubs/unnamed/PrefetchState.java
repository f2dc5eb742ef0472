// Stand-in for Compose's LazyLayoutPrefetchState: the handle provider (null until a layout
// attaches one) and the timing context requests are made with.
package unnamed;

public final class PrefetchState {
    public final HandleProvider provider;
    public final SharedContext timing;

    public PrefetchState(HandleProvider provider, SharedContext timing) {
        this.provider = provider;
        this.timing = timing;
    }
}
