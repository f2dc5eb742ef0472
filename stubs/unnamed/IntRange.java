// Stand-in for Kotlin's IntRange: first..last inclusive.
package unnamed;

import java.util.Iterator;

/**
 * Identity equality, unlike Kotlin's bound-comparing IntRange.
 */
public final class IntRange implements Iterable {
    public final int first;
    public final int last;

    public IntRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public Iterator iterator() {
        return new IntRangeIterator(first, last);
    }
}
