/*
 * Robolectric tests of settings, saved games and score lists kept in a TaggedHolder over the
 * application context, and of the hint search findHint runs on a board. Store tests write through
 * one holder and read back, sometimes through a second holder built the same way, or plant damaged
 * text under a raw key to see loading skip it. Hint tests pass a board size, row-major cell values
 * and cell states. As the cases show, state 0 is undecided, 1 is shaded and 2 is kept white. Each
 * test checks the hinted cell, whether it should be shaded and the rule level used.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreAndHintTest {
    /**
     * A holder wrapping a holder of the application context; another holder built the same way
     * reaches the same stored data.
     */
    private final TaggedHolder store = new TaggedHolder(new TaggedHolder(RuntimeEnvironment.getApplication(), (byte) 2), (byte) 2);

    static Grid grid(int moves, CellState... cells) {
        // Copies the cells into a new ArrayList, so the grid gets its own list rather than a view
        // over the varargs array.
        return new Grid(moves, new ArrayList(Arrays.asList(cells)));
    }

    @Test
    public void settingsRoundTripAndDefault() {
        store.putBoolean("haptics", false);
        // Read through a freshly built holder, so the value must come from shared storage. The
        // true default is ignored because a value was stored.
        assertFalse(new TaggedHolder(new TaggedHolder(RuntimeEnvironment.getApplication(), (byte) 2), (byte) 2).getBoolean("haptics", true));
        // A key that was never written returns the given default.
        assertTrue(store.getBoolean("circles", true));
    }

    @Test
    public void savedGameRoundTripsWithHistory() {
        CellState n = CellState.NONE, s = CellState.SHADED, c = CellState.CIRCLED;
        Puzzle puzzle = new Puzzle(2, new int[] {1, 1, 2, 1}, new boolean[] {true, false, false, true});
        // Saves a 2x2 game with a current grid, two undo grids, one redo grid, elapsed time 42 and
        // counts 1, 2 and 3. The reload must restore every part, with the history lists in order.
        store.setSavedGame(new SavedGame(GameDifficulty.HARD, puzzle, grid(2, s, c, n, n),
                List.of(grid(0, n, n, n, n), grid(1, s, n, n, n)), List.of(grid(3, s, c, n, s)), 42L, 1, 2, 3));
        SavedGame back = store.loadSavedGame();
        assertEquals(GameDifficulty.HARD, back.difficulty);
        assertEquals(2, back.board.size);
        assertTrue(Arrays.equals(puzzle.numbers, back.board.numbers) && Arrays.equals(puzzle.solution, back.board.solution));
        assertEquals(List.of(s, c, n, n), back.marks.cells);
        assertEquals(2, back.marks.moves);
        assertEquals(List.of(s, n, n, n), ((Grid) back.undoHistory.get(1)).cells);
        assertEquals(2, back.undoHistory.size());
        assertEquals(3, ((Grid) back.redoHistory.get(0)).moves);
        assertEquals(List.of(42L, 1, 2, 3), List.of(back.elapsedTime, back.hintCount, back.mistakeCount, back.errorCount));
        // Saving null clears the stored game, so loading yields null.
        store.setSavedGame(null);
        assertNull(store.loadSavedGame());
    }

    @Test
    public void damagedSavedGameIsSkipped() {
        ((TaggedHolder) store.payload).putString("saved_game", "hitori1\nEASY\n2\n1,2,3\n0000\n0\n0\n0\n0\n0:0000\n0\n0\n");
        // The planted text under saved_game cannot be read as a complete game, so loading gives
        // null instead of throwing.
        assertNull(store.loadSavedGame());
    }

    @Test
    public void scoresReadBackAndDamagedLineSkipped() {
        List records = List.of(new ScoreRecord(GameDifficulty.MEDIUM, 95L, 30, 2810, 1, 1000L),
                new ScoreRecord(GameDifficulty.EASY, 60L, 12, 1480, 0, 2000L));
        // Formats each record as one line with ScoreLineFormatter and joins the lines with
        // newlines. A line whose time field is not a number is then appended.
        String text = CollectionUtils.joinToString(records, "\n", null, null, new ScoreLineFormatter((byte) 5), 30);
        ((TaggedHolder) store.payload).putString("scores", text + "\nEASY;oops;1;2;3;4");
        // The damaged line is dropped, and the two good records come back in order with every
        // field intact.
        List back = store.loadScores();
        assertEquals(2, back.size());
        ScoreRecord first = (ScoreRecord) back.get(0);
        assertEquals(List.of(GameDifficulty.MEDIUM, 95L, 30, 2810, 1, 1000L),
                List.of(first.difficulty, first.time, first.moves, first.score, first.hintsUsed, first.timestamp));
    }

    static Hint hint(int size, int[] values, int[] states) {
        return WindowBoundsMode.findHint(size, values, states);
    }

    static void assertHint(Hint hint, int cell, boolean shaded, int level) {
        assertEquals(List.of(cell, shaded, level), List.of(hint.cell, hint.shaded, hint.level));
    }

    @Test
    public void levelOneNextToShadedStaysWhite() {
        // Cell 0 is shaded, so its neighbour, cell 1, must stay white.
        assertHint(hint(2, new int[] {1, 1, 2, 1}, new int[] {1, 0, 0, 0}), 1, false, 1);
    }

    @Test
    public void levelOneKeptCopyGetsShaded() {
        // Cell 0 is kept with value 1, so cell 2 below it, also 1 in the same column, must be
        // shaded.
        assertHint(hint(2, new int[] {1, 2, 1, 2}, new int[] {2, 0, 0, 0}), 2, true, 1);
    }

    @Test
    public void levelOneNoDuplicateStaysWhite() {
        // All four values differ, so cell 0 has no duplicate and is white.
        assertHint(hint(2, new int[] {1, 2, 3, 4}, new int[4]), 0, false, 1);
    }

    @Test
    public void levelTwoSandwichMiddleStaysWhite() {
        // Row 0 reads 1 2 1, so one of the 1s must be shaded. Shading the middle 2 would force
        // both neighbours white, so cell 1 stays white.
        assertHint(hint(3, new int[] {1, 2, 1, 2, 2, 3, 1, 3, 3}, new int[9]), 1, false, 2);
    }

    @Test
    public void levelThreeCutOffCellStaysWhite() {
        // Cell 0 is white and its neighbour cell 1 is shaded. Shading cell 3, its only other
        // neighbour, would cut cell 0 off from the other white cells, so cell 3 stays white.
        int[] states = {2, 1, 2, 0, 2, 0, 0, 2, 0};
        assertHint(hint(3, new int[] {1, 1, 2, 4, 3, 4, 4, 5, 4}, states), 3, false, 3);
        // The search leaves no trial mark in the caller's array: cell 3 is still undecided.
        assertEquals(0, states[3]);
    }

    @Test
    public void levelFourTrialFindsContradiction() {
        int[] values = {3, 4, 3, 2, 3, 3, 4, 1, 4, 2, 2, 3, 1, 2, 3, 1};
        // No simpler rule decides a cell here, so shading cell 0 is tried and leads to a
        // contradiction, which shows cell 0 must be white.
        assertHint(hint(4, values, new int[] {0, 2, 0, 2, 0, 0, 2, 0, 2, 0, 0, 2, 0, 0, 0, 0}), 0, false, 4);
    }

    @Test
    public void solvedBoardHasNoHint() {
        // Every cell is decided, with cells 0 and 3 shaded and cells 1 and 2 kept, so there is no
        // hint.
        assertNull(hint(2, new int[] {1, 1, 2, 1}, new int[] {1, 2, 2, 1}));
    }
}
