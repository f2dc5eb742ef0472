// Stand-in for Compose's PathNode: one step of a vector path; kind tells the step apart.
package unnamed;

public abstract class PathStep {
    public final int kind;

    protected PathStep(int kind) {
        this.kind = kind;
    }
}
