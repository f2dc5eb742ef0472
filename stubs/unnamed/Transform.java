// Stand-in for Compose's DrawTransform: each call is applied before the transforms already set.
package unnamed;

import android.graphics.Matrix;

public final class Transform {
    public final Matrix matrix = new Matrix();

    public void translate(float dx, float dy) {
        matrix.preTranslate(dx, dy);
    }

    public void rotate(float degrees) {
        matrix.preRotate(degrees);
    }

    public void scale(float sx, float sy) {
        matrix.preScale(sx, sy);
    }
}
