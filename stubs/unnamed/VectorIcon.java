package unnamed;

import java.util.List;

// Stand-in for Compose's ImageVector: a size in dp, a viewport and the path's steps.
public final class VectorIcon {
    public final float width;
    public final float height;
    public final float viewportWidth;
    public final float viewportHeight;
    public final List steps;

    public VectorIcon(float width, float height, float viewportWidth, float viewportHeight, List steps) {
        this.width = width;
        this.height = height;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.steps = steps;
    }
}
