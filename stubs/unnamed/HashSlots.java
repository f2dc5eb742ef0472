// Stand-in for androidx.collection's MutableScatterSet: open addressing with one metadata byte
// per slot (0x80 empty, below 128 occupied: the low 7 hash bits); capacity 2^n - 1 slots and
// (capacity + 9) / 8 metadata longs, the layout runAndWatch's promotion loop walks.
package unnamed;

import java.util.Arrays;

public final class HashSlots {
    public Object[] elements = new Object[7];
    public long[] metadata = emptyMetadata(7);
    public int size;

    private static long[] emptyMetadata(int capacity) {
        long[] metadata = new long[(capacity + 9) / 8];
        Arrays.fill(metadata, 0x8080808080808080L);
        return metadata;
    }

    private int slotOf(Object element) {
        int hash = element.hashCode() * 0x9E3779B9;
        int slot = (hash >>> 7) % elements.length;
        while (elements[slot] != null && !elements[slot].equals(element)) {
            slot = (slot + 1) % elements.length;
        }
        return slot;
    }

    public boolean contains(Object element) {
        return elements[slotOf(element)] != null;
    }

    public void add(Object element) {
        if (contains(element)) {
            return;
        }
        if (size + 1 > elements.length * 7 / 8) {
            Object[] old = elements;
            elements = new Object[old.length * 2 + 1];
            metadata = emptyMetadata(elements.length);
            size = 0;
            for (Object e : old) {
                if (e != null) {
                    add(e);
                }
            }
        }
        int slot = slotOf(element);
        elements[slot] = element;
        int shift = (slot & 7) * 8;
        long h2 = (element.hashCode() * 0x9E3779B9) & 0x7FL;
        metadata[slot >> 3] = (metadata[slot >> 3] & ~(0xFFL << shift)) | (h2 << shift);
        size++;
    }
}
