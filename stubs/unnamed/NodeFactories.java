package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

// Stand-in for Compose's node constructors: kind 0 layout node, 1 text, 2 icon, 3 spacer, 4 switch.
public final class NodeFactories {
    public static final NodeFactories layoutNode = new NodeFactories((byte) 0);
    public static final NodeFactories textNode = new NodeFactories((byte) 1);
    public static final NodeFactories iconNode = new NodeFactories((byte) 2);
    public static final NodeFactories spacerNode = new NodeFactories((byte) 3);
    public static final NodeFactories switchNode = new NodeFactories((byte) 4);
    public final byte kind;

    public NodeFactories(byte kind) {
        this.kind = kind;
    }

    /**
     * Builds an Android view, where Compose's node constructors build LayoutNode objects; any kind
     * other than 0 to 3 gives a Switch.
     */
    public View create(Context context) {
        return switch (kind) {
            case 0 -> new UiNode(context);
            case 1 -> new TextView(context);
            case 2 -> new ImageView(context);
            case 3 -> new Space(context);
            default -> new Switch(context);
        };
    }
}
