package unnamed;

import android.view.View;

// Stand-in for Compose's text modifier node: a text's style and the view it draws in.
public final class StyledNode {
    public final TextStyleSpec style;
    public final View view;

    public StyledNode(TextStyleSpec style, View view) {
        this.style = style;
        this.view = view;
    }
}
