// Stand-in for androidx.collection's MutableLongList: a growable long array and its used size.
package unnamed;

public final class LongList {
    public long[] content;
    public int size;

    public LongList(int capacity) {
        this.content = new long[capacity];
    }

    public LongList() {
        this(16);
    }
}
