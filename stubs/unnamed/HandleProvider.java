// Stand-in for Compose's PrefetchHandleProvider: the executor requests go to and what composes
// and measures an item ahead of time when its request runs.
package unnamed;

import java.util.function.Consumer;

public final class HandleProvider {
    public final PrefetchExecutor executor;
    public final Consumer precompose;

    public HandleProvider(PrefetchExecutor executor, Consumer precompose) {
        this.executor = executor;
        this.precompose = precompose;
    }
}
