/*
 * Folds a modifier chain, outermost first, into one Android view's padding, layout params,
 * background, click listeners and scroll position, and resets each of these before applying the
 * chain.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

// Stand-in for Compose's Modifier: a chain of elements (outer first) applied to a node's view.
// Kinds: 1 padding, 2 width, 3 height, 4 fill width, 5 fill size, 6 background (stroke width a,
// radius c, negative for an oval), 8 scroll, 9 click, 10 weight. Sizes are dp until
// CommonUtils.materialize makes them px.
public class UiModifier {
    public final UiModifier outer;
    public final int kind;
    public final float a, b, c, d;
    public final Object value;

    public UiModifier(UiModifier outer, int kind, float a, float b, float c, float d, Object value) {
        this.outer = outer;
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.value = value;
    }

    public final UiModifier then(int kind, float a, float b, float c, float d, Object value) {
        return new UiModifier(this, kind, a, b, c, d, value);
    }

    public final void applyTo(View view) {
        ArrayList chain = new ArrayList();
        for (UiModifier m = this; m != null; m = m.outer) {
            chain.add(0, m);
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int[] padding = new int[4];
        GradientDrawable background = null;
        view.setOnClickListener(null);
        view.setOnLongClickListener(null);
        view.setClickable(false);
        view.setLongClickable(false);
        if (view instanceof UiNode) {
            ((UiNode) view).scroll = null;
        }
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).weight = 0;
        }
        for (Object each : chain) {
            UiModifier m = (UiModifier) each;
            switch (m.kind) {
                case 1:
                    padding[0] += (int) m.a;
                    padding[1] += (int) m.b;
                    padding[2] += (int) m.c;
                    padding[3] += (int) m.d;
                    break;
                // A later element overwrites an earlier size, so the innermost width or height
                // wins here, unlike Compose, where the outer size constraint wins.
                case 2:
                    params.width = (int) m.a;
                    break;
                case 3:
                    params.height = (int) m.a;
                    break;
                case 5:
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                case 4:
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    break;
                case 6:
                    GradientDrawable shape = new GradientDrawable();
                    shape.setShape(m.c < 0 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
                    shape.setCornerRadius(Math.max(m.c, 0));
                    shape.setColor(ThemeData.argb(((long[]) m.value)[0]));
                    shape.setStroke((int) m.a, ThemeData.argb(((long[]) m.value)[1]));
                    background = shape;
                    break;
                case 8:
                    ((UiNode) view).scroll = (ScrollPosition) m.value;
                    break;
                case 9:
                    Runnable[] actions = (Runnable[]) m.value;
                    if (actions[0] != null) {
                        view.setOnClickListener(v -> actions[0].run());
                    }
                    if (actions[1] != null) {
                        view.setOnLongClickListener(v -> {
                            actions[1].run();
                            return true;
                        });
                    }
                    break;
                case 10:
                    if (view.getParent() instanceof LinearLayout parent) {
                        if (parent.getOrientation() == LinearLayout.HORIZONTAL) {
                            params.width = 0;
                        } else {
                            params.height = 0;
                        }
                        ((LinearLayout.LayoutParams) params).weight = m.a;
                    }
                    break;
            }
        }
        // Padding is summed and the background covers the whole view whatever their order, unlike
        // Compose, where a background placed before or after padding draws differently.
        view.setPadding(padding[0], padding[1], padding[2], padding[3]);
        view.setBackground(background);
        view.setLayoutParams(params);
    }
}
