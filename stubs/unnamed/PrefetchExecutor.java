// Stand-in for Compose's PrefetchScheduler.
package unnamed;

public interface PrefetchExecutor {
    void schedule(PrefetchRequest request);
}
