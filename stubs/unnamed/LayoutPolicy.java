package unnamed;

// Stand-in for Compose's MeasurePolicy of a Row or Column: direction, gravity and gap in pixels.
public final class LayoutPolicy {
    public final boolean vertical;
    public final int gravity;
    public final int spacing;

    public LayoutPolicy(boolean vertical, int gravity, int spacing) {
        this.vertical = vertical;
        this.gravity = gravity;
        this.spacing = spacing;
    }
}
