package unnamed;

import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

// Stand-in for Material's Text: a TextView whose colour comes through TaggedHolder.resolveColor.
// Zero or null arguments take the style's value; the trailing flag ints are Compose's bookkeeping.
public final class TextViews {
    public static void text(String text, UiModifier modifier, long color, long fontSize, FontWeight fontWeight, long letterSpacing, Integer textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyleSpec style, UiComposer composer, int changed, int changed1, int defaults) {
        composer.startGroup(-1);
        SpanAttributes base = (style != null ? style : ((ThemeData) composer.read(ThemeLocals.current)).typography.body).spanAttributes;
        TextView view = (TextView) Layouts.node(NodeFactories.textNode, null, modifier, composer);
        StyledNode node = new StyledNode(new TextStyleSpec(color != 0 ? color : base.color, fontSize != 0 ? fontSize : base.fontSize,
                fontWeight != null ? fontWeight : base.fontWeight), view);
        view.setTextColor(ThemeData.argb(new TaggedHolder(node, (byte) 26).resolveColor()));
        // Read so that the text is set again once the emoji font has loaded.
        composer.fontState.getValue();
        view.setText(text);
        view.setTextSize(node.style.spanAttributes.fontSize);
        view.setTypeface(Typeface.create(Typeface.DEFAULT, node.style.spanAttributes.fontWeight.weight, false));
        view.setGravity(textAlign != null ? textAlign : Gravity.START);
        view.setMaxLines(maxLines > 0 ? maxLines : Integer.MAX_VALUE);
        composer.endGroup(true);
        composer.endGroup(false);
    }
}
