/*
 * An event carrying the CellState that one placement put on a cell.
 */
package unnamed;

public final class PlaceCellEvent {
    public final CellState state;

    public PlaceCellEvent(CellState state) {
        this.state = state;
    }
}
