package unnamed;

import java.util.ArrayList;

/** The player's marks (CellState per cell, row-major) after a number of moves. */
public final class Grid {
    public final int moves;
    public final ArrayList cells;

    public Grid(int moves, ArrayList cells) {
        this.moves = moves;
        this.cells = cells;
    }
}
