// Stand-in for Compose's LazyListState as prefetching reads it: the last layout, the prefetch state, the priority.
package unnamed;

public final class LazyState {
    public final ValueProvider layoutResult;
    public final PrefetchState prefetchState;
    public final boolean highPriority;

    public LazyState(ValueProvider layoutResult, PrefetchState prefetchState, boolean highPriority) {
        this.layoutResult = layoutResult;
        this.prefetchState = prefetchState;
        this.highPriority = highPriority;
    }
}
