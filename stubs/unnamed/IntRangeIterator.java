// Stand-in for Kotlin's IntProgressionIterator (step 1).
package unnamed;

import java.util.Iterator;

public final class IntRangeIterator implements Iterator {
    public final int last;
    public boolean hasMore;
    public int nextValue;

    public IntRangeIterator(int first, int last) {
        this.last = last;
        this.hasMore = first <= last;
        this.nextValue = first;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public Object next() {
        return nextInt();
    }

    public int nextInt() {
        if (!hasMore) {
            throw new java.util.NoSuchElementException();
        }
        int value = nextValue;
        hasMore = value != last;
        nextValue = value + 1;
        return value;
    }
}
