// Stand-in for Compose's LazyListMeasureResult: the constraints its children were measured with.
package unnamed;

public final class MeasureOutcome {
    public final long childConstraints;

    public MeasureOutcome(long childConstraints) {
        this.childConstraints = childConstraints;
    }
}
