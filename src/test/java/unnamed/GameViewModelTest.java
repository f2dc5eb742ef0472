/*
 * Robolectric tests of GameViewModel with no views. Each model is built over a preferences-backed
 * store, and its events are collected into a list. Puzzles come either from real generation
 * through newGame, which polls the main looper until one appears, or from a fixed 3x3 board loaded
 * with restoreState. Tests call placeValue, undo, hints and pause directly, then check the
 * observable states, the score and what the store saved. New models built over the same store show
 * what outlives the model.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameViewModelTest {
    /**
     * Two nested tag-2 holders wrap the application context; the outer one is the model's store
     * and also answers loadSavedGame and loadScores in the tests.
     */
    private final TaggedHolder store = new TaggedHolder(new TaggedHolder(RuntimeEnvironment.getApplication(), (byte) 2), (byte) 2);
    private final GameViewModel vm = new GameViewModel(store);
    private final List events = new ArrayList();
    private static final CellState N = CellState.NONE, S = CellState.SHADED, C = CellState.CIRCLED;

    {
        // Collection starts in the instance initializer, before any test body, so events from a
        // test's first call onward land in the list.
        vm.events.collect(events::add);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Puzzle newGame() throws InterruptedException {
        vm.startNewGame(GameDifficulty.EASY);
        // Generation finishes off the main thread. The loop idles the looper and sleeps 10 ms up
        // to 500 times, about five seconds, and returns null if no puzzle arrived by then.
        for (int i = 0; i < 500 && vm.getPuzzle() == null; i++) {
            idle();
            Thread.sleep(10);
        }
        return vm.getPuzzle();
    }

    /** 1 1 2 / 2 3 2 / 1 2 3, solved by shading cells 0 and 5. */
    private void smallBoard() {
        // Sets the screen to GAME first, then loads an easy board with empty marks, no undo or
        // redo history, and zero time, hints, mistakes and errors.
        vm.screen.setValue(Screen.GAME);
        vm.restoreState(GameDifficulty.EASY, new Puzzle(3, new int[] {1, 1, 2, 2, 3, 2, 1, 2, 3}, new boolean[] {true, false, false, false, false, true, false, false, false}),
                new Grid(0, new ArrayList(Collections.nCopies(9, N))), List.of(), List.of(), 0L, 0, 0, 0);
    }

    private int firstCell(Puzzle puzzle, boolean solution) {
        int cell = 0;
        while (puzzle.solution[cell] != solution) cell++;
        return cell;
    }

    @Test
    public void newGameHasUniquePuzzleAndEmptyGrid() throws InterruptedException {
        Puzzle puzzle = newGame();
        assertEquals(25, puzzle.numbers.length);
        PuzzleBoard board = new PuzzleBoard(5, puzzle.numbers);
        // Generation must give a puzzle with exactly one solution when counted from an untouched
        // working array.
        assertEquals(1, board.countSolutions(new int[25], 2));
        int[] solution = new int[25];
        // Encodes the solution as 1 for shaded and 2 for open, leaves cell 0 at 0, then checks
        // that giving cell 0 its solution value keeps the board consistent.
        for (int i = 1; i < 25; i++) solution[i] = puzzle.solution[i] ? 1 : 2;
        assertTrue(board.staysConsistent(solution, 0, puzzle.solution[0] ? 1 : 2));
        assertEquals(Collections.nCopies(25, N), vm.getGrid().cells);
        assertFalse((Boolean) vm.generating.getValue());
        assertFalse((Boolean) vm.canUndo.getValue());
    }

    @Test
    public void wrongMarkCountsOnceAndIsHighlighted() throws InterruptedException {
        Puzzle puzzle = newGame();
        int wrong = firstCell(puzzle, false);
        vm.placeValue(wrong, S);
        vm.placeValue(firstCell(puzzle, true), S);
        // idle runs the main-looper work posted by the two moves. Only the wrong cell ends up
        // highlighted, it adds one mistake, and a single HighlightEvent is emitted even though a
        // right move follows.
        idle();
        assertEquals(List.of(wrong), vm.highlighted.getValue());
        assertEquals(1, vm.mistakes.getIntValue());
        assertEquals(1, events.stream().filter(e -> e == HighlightEvent.INSTANCE).count());
    }

    @Test
    public void touchingShadesTwinCirclesAndSplitAreaAreConflicts() {
        smallBoard();
        // Cells 0 and 1 both hold 1 in row 0, so circling both is a conflict; shading both is also
        // one because they touch.
        vm.placeValue(0, C);
        vm.placeValue(1, C);
        assertEquals(Set.of(0, 1), ((ConflictState) vm.conflicts.getValue()).cells);
        vm.placeValue(0, S);
        vm.placeValue(1, S);
        assertEquals(Set.of(0, 1), ((ConflictState) vm.conflicts.getValue()).cells);
        vm.placeValue(0, N);
        // With 0 cleared, shaded cells 1 and 3 wall off corner cell 0. No single cell conflicts,
        // but the open cells are no longer connected.
        vm.placeValue(3, S);
        ConflictState split = (ConflictState) vm.conflicts.getValue();
        assertTrue(split.cells.isEmpty() && split.disconnected);
    }

    @Test
    public void completedRowsAndColumns() {
        smallBoard();
        // On the empty grid only row 2 (1 2 3) and column 1 (1 3 2) have no repeated number;
        // shading 0 and 5 removes every repeat, so all rows and columns complete.
        assertEquals(List.of(Set.of(2), Set.of(1)), List.of(vm.completedRows.getValue(), vm.completedColumns.getValue()));
        vm.placeValue(0, S);
        vm.placeValue(5, S);
        assertEquals(Set.of(0, 1, 2), vm.completedRows.getValue());
        assertEquals(Set.of(0, 1, 2), vm.completedColumns.getValue());
    }

    @Test
    public void autoCircleRingsOpenNeighbours() {
        smallBoard();
        // Turns every setting on, including autoCircle.
        vm.setSettings(new Settings(true, true, true, true, true, true, true));
        vm.placeValue(1, S);
        vm.placeValue(4, S);
        // Shading 1 rings its open neighbours 0 and 2, and shading 4 rings 3, 5 and 7. Cells 6 and
        // 8 touch no shaded cell and stay empty.
        assertEquals(List.of(C, S, C, C, S, C, N, C, N), vm.getGrid().cells);
        // A fresh model over the same store reads autoCircle as true, so setSettings stored it.
        assertTrue(new GameViewModel(store).getSettingsValue().autoCircle);
    }

    @Test
    public void solvingGivesResultScoresAndClearsSavedGame() throws InterruptedException {
        Puzzle puzzle = newGame();
        // 100 seconds are on the clock, and circling a cell the solution leaves open is a right
        // mark. The result is 1400, against 1600 for AppUiTest's zero-time easy solve.
        vm.elapsedTime.setLongValue(100L);
        vm.placeValue(firstCell(puzzle, false), C);
        // Pausing and resuming saves the game, so the store already holds it before the solving
        // moves.
        vm.togglePause();
        vm.togglePause();
        assertNotNull(store.loadSavedGame());
        for (int i = 0; i < 25; i++) {
            if (puzzle.solution[i]) vm.placeValue(i, S);
            // Runs the main-looper work posted after each move.
            idle();
        }
        GameResult result = vm.getResult();
        assertEquals(1400, result.score);
        assertEquals(vm.computeScore(), result.score);
        // As the only stored record, the game ranks first both by score and by time.
        assertEquals(Map.of(ScoreKind.BY_SCORE, 1, ScoreKind.BY_TIME, 1), result.ranks);
        assertTrue(events.contains(WinEvent.INSTANCE));
        ScoreRecord stored = (ScoreRecord) store.loadScores().get(0);
        assertEquals(List.of(1400, 100L), List.of(stored.score, stored.time));
        // Solving clears the saved game in the store and in the model's savedGame state.
        assertNull(store.loadSavedGame());
        assertNull(vm.savedGame.getValue());
    }

    @Test
    public void timerCountsOnlyWhilePlaying() throws InterruptedException {
        newGame();
        // idleFor moves the looper clock and fires TimerCoroutine's one-second delays. Three
        // seconds count, the two paused ones and the two on the menu don't, and one more counts
        // after returning, for 4 in total.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(3L, vm.elapsedTime.getLongValue());
        vm.togglePause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        vm.togglePause();
        vm.setScreen(Screen.MENU);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        vm.setScreen(Screen.GAME);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(4L, vm.elapsedTime.getLongValue());
    }

    @Test
    public void pauseSavesAndFreshModelResumes() throws InterruptedException {
        Puzzle puzzle = newGame();
        vm.placeValue(3, S);
        vm.togglePause();
        // A new model reads the game saved by the pause, and a second new model restores every
        // saved field to match the first model's marks.
        SavedGame saved = (SavedGame) new GameViewModel(store).savedGame.getValue();
        GameViewModel again = new GameViewModel(store);
        again.restoreState(saved.difficulty, saved.board, saved.marks, saved.undoHistory, saved.redoHistory, saved.elapsedTime, saved.hintCount, saved.mistakeCount, saved.errorCount);
        assertEquals(vm.getGrid().cells, again.getGrid().cells);
        // The single placeValue left exactly one undo entry.
        assertEquals(List.of(puzzle.numbers.length, 1), List.of(again.getPuzzle().numbers.length, again.undoStack.size()));
        assertTrue((Boolean) again.canUndo.getValue());
    }

    @Test
    public void inactiveDefersNewGameUntilActive() throws InterruptedException {
        vm.startNewGame(GameDifficulty.MEDIUM);
        // Going inactive right after the start keeps MEDIUM pending; no puzzle appears despite
        // waiting and idling until the model is active again.
        vm.setActive(false);
        assertEquals(GameDifficulty.MEDIUM, vm.pendingDifficulty);
        Thread.sleep(100);
        idle();
        assertNull(vm.getPuzzle());
        vm.setActive(true);
        for (int i = 0; i < 500 && vm.getPuzzle() == null; i++) {
            idle();
            Thread.sleep(10);
        }
        // Medium gives a 6x6 board.
        assertEquals(6, vm.getPuzzle().size);
    }

    @Test
    public void undoRedoAndHistoryCap() {
        smallBoard();
        vm.placeValue(0, S);
        vm.undo();
        assertEquals(Collections.nCopies(9, N), vm.getGrid().cells);
        assertTrue((Boolean) vm.canRedo.getValue());
        vm.redo();
        assertEquals(S, vm.getGrid().cells.get(0));
        assertFalse((Boolean) vm.canRedo.getValue());
        // The stack holds at most 600 entries however many states are recorded; here more than 600
        // were pushed.
        for (int i = 0; i < 601; i++) vm.recordState(new Grid(i, vm.getGrid().cells));
        assertEquals(600, vm.undoStack.size());
    }

    @Test
    public void backToGreenUndoesWrongMarks() {
        smallBoard();
        vm.placeValue(0, S);
        vm.placeValue(4, S);
        vm.placeValue(2, C);
        // Shading 4 is wrong, since the solution shades 0 and 5. backToGreen rewinds past it, so
        // the later right circle on 2 goes as well and only the shade on 0 stays.
        vm.backToGreen();
        assertEquals(List.of(), vm.highlighted.getValue());
        assertEquals(List.of(S, N, N, N, N, N, N, N, N), vm.getGrid().cells);
    }

    @Test
    public void hintsFromRulesFromWrongMarksAndNoneLeft() throws InterruptedException {
        Puzzle puzzle = newGame();
        // On a clean board the hint agrees with the solution and selects its cell.
        vm.requestHint();
        Hint hint = (Hint) vm.hint.getValue();
        assertEquals(puzzle.solution[hint.cell], hint.shaded);
        assertEquals(hint.cell, vm.getSelectedCell().index);
        int wrong = firstCell(puzzle, false);
        vm.placeValue(wrong, S);
        // With a wrong shade on the board, the hint points at that cell, says it should not be
        // shaded and has level 0.
        vm.requestHint();
        hint = (Hint) vm.hint.getValue();
        assertEquals(List.of(wrong, false, 0), List.of(hint.cell, hint.shaded, hint.level));
        // With the easy allowance used up, requestHint leaves hint null and hintsUsed unchanged.
        vm.hintsUsed.setIntValue(GameDifficulty.EASY.maxHints);
        vm.hint.setValue(null);
        vm.requestHint();
        assertNull(vm.hint.getValue());
        assertEquals(5, vm.hintsUsed.getIntValue());
    }
}
