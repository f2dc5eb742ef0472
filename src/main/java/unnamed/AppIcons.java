/*
 * Supplies the new-game icon as one shared ValueProvider whose getValue returns a VectorIcon built
 * once per instance.
 */
package unnamed;

import java.util.Arrays;

/** The app's icons: newGameIcon is a solid plus sign on a 24×24 viewport. */
public final class AppIcons implements ValueProvider {
    public static final AppIcons newGameIcon = new AppIcons();
    /**
     * Traced from (10,4), the outline runs through (14,4), (14,10), (20,10), (20,14), (14,14),
     * (14,20), (10,20), (10,14), (4,14), (4,10) and (10,10), so each arm is 4 units wide and the
     * cross spans 4 to 20 on both axes.
     */
    private final VectorIcon icon = new VectorIcon(24f, 24f, 24f, 24f, Arrays.asList(new MoveTo(10f, 4f),
            new RelativeLineTo(4f, 0f), new RelativeLineTo(0f, 6f), new RelativeLineTo(6f, 0f),
            new RelativeLineTo(0f, 4f), new RelativeLineTo(-6f, 0f), new RelativeLineTo(0f, 6f),
            new RelativeLineTo(-4f, 0f), new RelativeLineTo(0f, -6f), new RelativeLineTo(-6f, 0f),
            new RelativeLineTo(0f, -4f), new RelativeLineTo(6f, 0f)));

    @Override
    public Object getValue() {
        return icon;
    }
}
