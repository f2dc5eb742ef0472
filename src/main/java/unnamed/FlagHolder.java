/*
 * Keeps bit flags in one AtomicInteger. hasFlag tests for any masked bit, and addFlag sets bits
 * with a compare-and-set retry loop.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class FlagHolder implements FlagOwner {
    public final AtomicInteger flags = new AtomicInteger(0);

    public final boolean hasFlag(int mask) {
        return (this.flags.get() & mask) != 0;
    }

    public final void addFlag(int mask) {
        int current;
        AtomicInteger flags = this.flags;
        do {
            current = flags.get();
            // If any bit of the mask is already set, the call writes nothing.
            if ((current & mask) != 0) {
                return;
            }
        } while (!flags.compareAndSet(current, current | mask));
    }
}
