// Stand-in for Compose's PointerInputEvent (changes: a list of PointerData) and, as kind 5,
// InternalPointerEvent (changes: a LongSparseMap of PointerChange by pointer id).
package unnamed;

public final class PointerEvents {
    public final Object changes;

    public PointerEvents(Object changes, PointerEvents source, byte kind) {
        this.changes = changes;
    }
}
