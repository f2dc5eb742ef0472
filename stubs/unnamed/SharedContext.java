// Stand-in for Compose's DrawContext: the drawing size (two floats packed in a long) and its transform.
package unnamed;

public final class SharedContext {
    private final Transform transform = new Transform();
    private long size;

    public SharedContext(long size) {
        this.size = size;
    }

    public Transform transform() {
        return transform;
    }

    public long size() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
