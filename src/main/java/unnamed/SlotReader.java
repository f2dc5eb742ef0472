/*
 * Reads ints and objects from an OpBuffer at offsets relative to movable base positions; with
 * intBase 4, getInt(1) returns data.ints[5].
 */
package unnamed;

public final class SlotReader {
    public final OpBuffer data;
    public int pos;
    public int objBase;
    public int intBase;

    public SlotReader(OpBuffer data) {
        this.data = data;
    }

    public final int getInt(int i) {
        return this.data.ints[this.intBase + i];
    }

    public final Object getObject(int i) {
        return this.data.objects[this.objBase + i];
    }
}
