package unnamed;

// Stand-in for Compose's columnMeasurePolicy and rowMeasurePolicy.
public final class ColumnPolicies {
    public static LayoutPolicy create(Arrangements arrangement, int alignment, UiComposer composer, int flags) {
        return new LayoutPolicy(true, arrangement.gravity | alignment, (int) (arrangement.spacing * composer.density));
    }

    public static LayoutPolicy row(Arrangements arrangement, int alignment, UiComposer composer, int flags) {
        return new LayoutPolicy(false, arrangement.gravity | alignment, (int) (arrangement.spacing * composer.density));
    }
}
