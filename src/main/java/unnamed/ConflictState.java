/*
 * A set of cell indexes the board outlines as rule breaks, plus a disconnected flag.
 */
package unnamed;

import java.util.Set;

public final class ConflictState {
    public final Set cells;
    public final boolean disconnected;

    public ConflictState(Set cells, boolean disconnected) {
        this.cells = cells;
        this.disconnected = disconnected;
    }
}
