// Stand-in for Kotlin's EnumEntries: an enum's constants as a read-only list.
package unnamed;

import java.util.AbstractList;

public final class EntryList extends AbstractList {
    public final Object[] values;

    public EntryList(Object[] values) {
        this.values = values;
    }

    @Override
    public Object get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
