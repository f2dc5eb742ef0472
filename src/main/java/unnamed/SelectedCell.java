/*
 * Immutable pairing of a board cell index with a shade-or-not flag.
 */
package unnamed;

public final class SelectedCell {
    public final int index;
    public final boolean wantsShaded;

    public SelectedCell(int index, boolean wantsShaded) {
        this.index = index;
        this.wantsShaded = wantsShaded;
    }
}
