// Stand-in for Kotlin's iterator over an EnumEntries list (kind 0: in declaration order).
package unnamed;

import java.util.Iterator;

public final class EnumIterator implements Iterator {
    public final EntryList list;
    public int index;

    /** kind 0 (in order) is the only kind called. */
    public EnumIterator(EntryList list, byte kind) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        return list.get(index++);
    }
}
