// Stand-in for Compose's Operations stack: the int and object arguments of queued operations.
package unnamed;

public final class OpBuffer {
    public final int[] ints;
    public final Object[] objects;

    public OpBuffer(int[] ints, Object[] objects) {
        this.ints = ints;
        this.objects = objects;
    }
}
