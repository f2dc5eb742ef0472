// Stand-in for Compose's ArcSpline.Arc: one quarter-ellipse (or straight) piece between two
// timed points. Modes: 1 start vertical, 2 start horizontal, 3 linear, 4 arc up, 5 arc down.
package unnamed;

public final class ArcSegment {
    public final float time1;
    public final float time2;
    public final float oneOverDeltaTime;
    public final boolean isLinear;
    public final boolean isVertical;
    public final float ellipseA;
    public final float ellipseB;
    public final float ellipseCenterX;
    public final float ellipseCenterY;
    // Arc length reached at each degree of the quarter turn, as a fraction of the whole.
    public final float[] percent = new float[91];
    public final float arcDistance;
    public final float arcVelocity;

    public ArcSegment(int mode, float time1, float time2, float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        this.time1 = time1;
        this.time2 = time2;
        this.oneOverDeltaTime = 1f / (time2 - time1);
        this.isVertical = mode == 1 || (mode == 4 && dy < 0) || (mode == 5 && dy > 0);
        this.isLinear = mode == 3 || Math.abs(dx) < 0.001f || Math.abs(dy) < 0.001f;
        if (isLinear) {
            arcDistance = (float) Math.hypot(dx, dy);
            // For a straight piece this stub puts the deltas in ellipseA and ellipseB and the
            // start point in the centre fields. Compose's Arc instead stores NaN in ellipseA and
            // ellipseB and the slope per unit time in the centre fields, and it also builds a
            // lookup table that this stub does not.
            ellipseA = dx;
            ellipseB = dy;
            ellipseCenterX = x1;
            ellipseCenterY = y1;
        } else {
            ellipseA = isVertical ? -dx : dx;
            ellipseB = isVertical ? dy : -dy;
            ellipseCenterX = isVertical ? x2 : x1;
            ellipseCenterY = isVertical ? y1 : y2;
            float a = x2 - x1;
            float b = y1 - y2;
            float lastX = 0f;
            float lastY = 0f;
            float distance = 0f;
            for (int i = 0; i < percent.length; i++) {
                double angle = Math.toRadians(90.0 * i / (percent.length - 1));
                float px = a * (float) Math.sin(angle);
                float py = b * (float) Math.cos(angle);
                if (i > 0) {
                    distance += (float) Math.hypot(px - lastX, py - lastY);
                    percent[i] = distance;
                }
                lastX = px;
                lastY = py;
            }
            for (int i = 0; i < percent.length; i++) {
                percent[i] /= distance;
            }
            arcDistance = distance;
        }
        arcVelocity = arcDistance * oneOverDeltaTime;
    }
}
