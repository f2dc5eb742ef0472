package unnamed;

// Stand-in for Compose's columnMeasurePolicy.
public final class ColumnPolicies {
    /**
     * Builds a new policy on each call, where Compose remembers one.
     */
    public static LayoutPolicy create(Arrangements arrangement, int alignment, UiComposer composer, int flags) {
        return new LayoutPolicy(true, arrangement.gravity | alignment, (int) (arrangement.spacing * composer.density));
    }
}
