package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

// Stand-in for ComposeUiNode's setters (kind 0 policy, 1 locals, 2 key hash, 3 modifier) and
// the alignments.
public final class LayoutKeys implements BinaryFunction {
    public static final LayoutKeys setPolicy = new LayoutKeys((byte) 0);
    public static final LayoutKeys setLocals = new LayoutKeys((byte) 1);
    public static final LayoutKeys setKeyHash = new LayoutKeys((byte) 2);
    public static final LayoutKeys setModifier = new LayoutKeys((byte) 3);
    public static final int alignStart = Gravity.START;
    public static final int alignCenter = Gravity.CENTER_HORIZONTAL;
    public static final int alignMiddle = Gravity.CENTER_VERTICAL;
    public static final int center = Gravity.CENTER;
    public final byte kind;

    public LayoutKeys(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object node, Object value) {
        View view = (View) node;
        switch (kind) {
            case 0:
                LayoutPolicy policy = (LayoutPolicy) value;
                LinearLayout layout = (LinearLayout) view;
                layout.setOrientation(policy.vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
                layout.setGravity(policy.gravity);
                GradientDrawable gap = new GradientDrawable();
                gap.setSize(policy.spacing, policy.spacing);
                layout.setDividerDrawable(gap);
                layout.setShowDividers(policy.spacing > 0 ? LinearLayout.SHOW_DIVIDER_MIDDLE : LinearLayout.SHOW_DIVIDER_NONE);
                break;
            case 1:
                ((UiNodeInfo) view.getTag()).locals = (LocalsMap) value;
                break;
            case 2:
                // The key hash is set as the view's id, while Compose stores it on the node as its
                // compositeKeyHash.
                view.setId((Integer) value);
                break;
            default:
                ((UiModifier) value).applyTo(view);
                break;
        }
        return Unit.INSTANCE;
    }
}
