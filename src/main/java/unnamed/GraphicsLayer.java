/*
 * Drawing layer interface. Callers set transforms (scale, rotation, pivot, camera distance),
 * alpha, blend mode, color filter, outline, clip and compositing strategy, along with a position
 * and size. They then record content with drawInto, which takes a Canvas, a density, a layout
 * direction and a DrawLambda. shouldClip returns true unless an implementation overrides it, and
 * release, reset and discardDisplayList are left entirely to implementations.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Outline;

public interface GraphicsLayer {
    /**
     * A constant that every implementation inherits.
     */
    WindowBoundsMode DEFAULT_SPACING = WindowBoundsMode.Dashed;

    default boolean shouldClip() {
        return true;
    }

    void discardDisplayList();

    Matrix getMatrix();

    float getCameraDistance();

    void setCameraDistance(float distance);

    int getBlendMode();

    void setOutlineColor(long color);

    float getScaleY();

    void reset();

    void setScaleY(float scaleY);

    long getSize();

    void setBounds(int left, int top, int right, int bottom);

    void release();

    void invalidate();

    long getUniqueId();

    void setOutline(Outline outline, long size);

    void setAlpha(float alpha);

    void setBlendModeValue(int blendMode);

    void hideContent();

    void drawInto(Canvas canvas, DensityScale density, LayoutDir layoutDirection, DrawLambda block);

    void setColorFilter(ColorFilter colorFilter);

    int getClipMode();

    LayoutScope getLayoutScope();

    float getRotationZ();

    void setRotationZ(float rotationZ);

    float getPivotX();

    void setPivotX(float pivotX);

    void setClip(boolean clip);

    void setCompositingStrategy(int strategy);

    void setSize(int width, int height, long size);

    void setPivotOffset(long offset);

    float getTranslationX();

    float getAlpha();

    float getScaleX();

    void setScaleX(float scaleX);

    float getRotationY();

    float getRotationX();

    void setPosition(long position);

    float getTranslationY();

    void clearShadows();
}
