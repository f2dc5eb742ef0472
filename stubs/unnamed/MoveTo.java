package unnamed;

// Stand-in for Compose's PathNode.MoveTo: starts the path at a point.
public final class MoveTo extends PathStep {
    public final float x;
    public final float y;

    public MoveTo(float x, float y) {
        super(1);
        this.x = x;
        this.y = y;
    }
}
