// Stand-in for Compose's DummyHandle: what a prefetch returns when nothing can be prefetched.
package unnamed;

public final class Handles {
    public static final PrefetchHandle EMPTY = new PrefetchHandle() {
    };
}
