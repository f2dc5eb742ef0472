// Stand-in for AndroidX's ViewStructureCompat: wraps a platform ViewStructure, compared by identity.
package unnamed;

public final class CaptureStructure {
    public final Object structure;

    public CaptureStructure(Object structure) {
        this.structure = structure;
    }
}
