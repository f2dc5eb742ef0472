/*
 * The three marks a cell can hold; their ordinals are the digits parseMarks reads.
 */
package unnamed;

public enum CellState {
    NONE, SHADED, CIRCLED
}
