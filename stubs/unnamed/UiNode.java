/*
 * Measures a scrolling node's children with unbounded height, clamps the offset between zero and
 * the content bottom, and follows drags only, without the fling that Compose's verticalScroll
 * gives.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.LinearLayout;

// Stand-in for Compose's LayoutNode: a row or column of child views; with a scroll position it
// lays its children out at full height and scrolls them by vertical drags.
public final class UiNode extends LinearLayout {
    public ScrollPosition scroll;
    private float lastY;

    public UiNode(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, scroll == null ? heightSpec : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        if (scroll != null) {
            setMeasuredDimension(getMeasuredWidth(), resolveSize(getMeasuredHeight(), heightSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (scroll != null) {
            scrollContent(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scroll == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollContent((int) (lastY - event.getY()));
        }
        lastY = event.getY();
        return true;
    }

    private void scrollContent(int dy) {
        int bottom = getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getBottom() + getPaddingBottom();
        scroll.value = Math.max(0, Math.min(scroll.value + dy, bottom - getHeight()));
        scrollTo(0, scroll.value);
    }
}
