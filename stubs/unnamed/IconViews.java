package unnamed;

import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.widget.ImageView;

// Stand-in for Material's Icon: draws a VectorIcon's path as one solid shape, tinted with the
// given colour, else the content colour.
public final class IconViews {
    public static void icon(VectorIcon icon, String description, UiModifier modifier, long tint, UiComposer composer, int changed, int defaults) {
        composer.startGroup(-2);
        ImageView view = (ImageView) Layouts.node(NodeFactories.iconNode, null,
                SizeModifiers.size(modifier != null ? modifier : BlankModifier.INSTANCE, icon.width, icon.height), composer);
        Path path = new Path();
        for (Object each : icon.steps) {
            PathStep step = (PathStep) each;
            // Only MoveTo and relative line steps reach the path and every other step kind is
            // skipped, unlike Compose's vector rendering, which draws every path node.
            if (step.kind == 1) {
                path.moveTo(((MoveTo) step).x, ((MoveTo) step).y);
            } else if (step.kind == 3) {
                path.rLineTo(((RelativeLineTo) step).dx, ((RelativeLineTo) step).dy);
            }
        }
        ShapeDrawable shape = new ShapeDrawable(new PathShape(path, icon.viewportWidth, icon.viewportHeight));
        StyledNode node = new StyledNode(new TextStyleSpec(tint != 0 ? tint : 16L, 0f, null), view);
        shape.getPaint().setColor(ThemeData.argb(new TaggedHolder(node, (byte) 26).resolveColor()));
        shape.setIntrinsicWidth((int) (icon.width * composer.density));
        shape.setIntrinsicHeight((int) (icon.height * composer.density));
        view.setImageDrawable(shape);
        view.setContentDescription(description);
        composer.endGroup(true);
        composer.endGroup(false);
    }
}
