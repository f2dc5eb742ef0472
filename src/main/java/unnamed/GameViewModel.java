/*
 * Holds one shading puzzle's game state as observable values and keeps settings, scores and the
 * saved game in the store. A move enters through placeValue, which builds a new Grid and pushes
 * the old one through recordState. updateHighlights then recomputes every derived value (undo and
 * redo flags, wrong marks, conflicts, rows and columns without repeats) before the win check runs.
 * undo, redo and restoreState also end in updateHighlights, so it has to run after any grid
 * change. setActive and startNewGame manage the timer and new-game coroutines, and a new game
 * requested while inactive waits in pendingDifficulty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public final class GameViewModel extends Model {
    public final TaggedHolder store;
    public final MutableState screen;
    public final MutableState settings;
    public final MutableState scores;
    public final MutableState savedGame;
    public final MutableState started;
    public final MutableState difficulty;
    public final MutableState currentPuzzle;
    public final MutableState currentGrid;
    /**
     * Earlier grids with the newest last; recordState keeps at most 600 of them by dropping the
     * oldest.
     */
    public final ArrayList undoStack;
    /**
     * Undone grids with the newest last; any new move made through recordState empties this stack.
     */
    public final ArrayList redoStack;
    public final MutableState canUndo;
    public final MutableState canRedo;
    public final MutableLongState elapsedTime;
    public final MutableState paused;
    public final MutableState generating;
    public final MutableState selectedCell;
    /**
     * Raised by requestHint; it lowers getRemainingHints and the score.
     */
    public final MutableIntState hintsUsed;
    /**
     * Raised at most once per move, in placeValue, when that move creates a new wrong mark.
     */
    public final MutableIntState mistakes;
    public final MutableIntState errors;
    public final MutableState highlighted;
    public final MutableState conflicts;
    public final MutableState completedRows;
    public final MutableState completedColumns;
    public final MutableState result;
    public final MutableIntState moves;
    public final MutableState hint;
    public final MutableIntState attempts;
    /**
     * Lifecycle flag that starts true; only setActive changes it.
     */
    public boolean active;
    public Job timerJob;
    /**
     * Difficulty of a new game that could not launch while inactive; setActive(true) starts that
     * game and clears this field.
     */
    public GameDifficulty pendingDifficulty;
    /**
     * The running new-game coroutine; startNewGame cancels it, and so does setActive(false) while
     * it is still active.
     */
    public Job newGameJob;
    /**
     * events and eventFlow refer to the same flow object.
     */
    public final MutableEventFlow events;
    public final MutableEventFlow eventFlow;

    public GameViewModel(TaggedHolder store) {
        this.store = store;
        this.screen = StateFactory.stateOf(Screen.MENU);
        // Each flag is read under the key that setSettings writes, and the default shown is used
        // when nothing is stored.
        this.settings = StateFactory.stateOf(new Settings(store.getBoolean("circles", true), store.getBoolean("auto_circle", false), store.getBoolean("indicator", true), store.getBoolean("conflicts", true), store.getBoolean("line_checks", true), store.getBoolean("haptics", true), store.getBoolean("screen_on", true)));
        this.scores = StateFactory.stateOf(store.loadScores());
        this.savedGame = StateFactory.stateOf(store.loadSavedGame());
        Boolean bool = Boolean.FALSE;
        this.started = StateFactory.stateOf(bool);
        this.difficulty = StateFactory.stateOf(GameDifficulty.EASY);
        this.currentPuzzle = StateFactory.stateOf(null);
        this.currentGrid = StateFactory.stateOf(null);
        this.undoStack = new ArrayList();
        this.redoStack = new ArrayList();
        this.canUndo = StateFactory.stateOf(bool);
        this.canRedo = StateFactory.stateOf(bool);
        this.elapsedTime = new MutableLongState(0L);
        this.paused = StateFactory.stateOf(bool);
        this.generating = StateFactory.stateOf(bool);
        this.selectedCell = StateFactory.stateOf(null);
        this.hintsUsed = new MutableIntState(0);
        this.mistakes = new MutableIntState(0);
        this.errors = new MutableIntState(0);
        this.highlighted = StateFactory.stateOf(EmptyList.INSTANCE);
        EmptySet emptySet = EmptySet.INSTANCE;
        this.conflicts = StateFactory.stateOf(new ConflictState(emptySet, false));
        this.completedRows = StateFactory.stateOf(emptySet);
        this.completedColumns = StateFactory.stateOf(emptySet);
        this.result = StateFactory.stateOf(null);
        this.moves = new MutableIntState(0);
        this.hint = StateFactory.stateOf(null);
        this.attempts = new MutableIntState(0);
        MutableEventFlow createEvents = Flows.createEvents(5);
        this.events = createEvents;
        this.eventFlow = createEvents;
        active = true;
        ensureTimerRunning();
    }

    /**
     * Returns true only when no two unshaded cells among indices share a number. It returns
     * false at the first repeat. Shaded cells are skipped, and an empty indices array gives true.
     */
    public static boolean hasNoDuplicates(Puzzle puzzle, Grid grid, int[] indices) {
        // For numbers 3, 1, 3 with the first cell shaded, seen collects 1 and 3 and the result is
        // true. With no cell shaded, the second 3 fails the add and the result is false.
        HashSet seen = new HashSet();
        for (int index : indices) {
            if (grid.cells.get(index) != CellState.SHADED) {
                if (!seen.add(puzzle.numbers[index]))
                    return false;
            }
        }

        return true;
    }

    public final void ensureTimerRunning() {
        Job job = this.timerJob;
        // A new timer is launched only when none exists or the last one is no longer active, so
        // repeated calls don't stack timers.
        if (job == null || !job.isActive()) {
            this.timerJob = Coroutines.launch(CoroutineBase.scopeOf(this), null, new TimerCoroutine(this, null, (byte) 4), 3);
        }
    }

    public final void togglePause() {
        // Pausing does nothing without a grid or after the game has a result, and pausing also
        // saves progress.
        if (this.getGrid() == null || this.getResult() != null) {
            return;
        }
        this.setPaused(!this.isPaused());
        if (this.isPaused()) {
            this.persistProgress();
        }
    }

    public final void setSettings(Settings newSettings) {
        // Each flag is written under the key the constructor reads, so the next model starts with
        // these values.
        this.settings.setValue(newSettings);
        store.putBoolean("circles", newSettings.circles);
        store.putBoolean("auto_circle", newSettings.autoCircle);
        store.putBoolean("indicator", newSettings.indicator);
        store.putBoolean("conflicts", newSettings.conflicts);
        store.putBoolean("line_checks", newSettings.lineChecks);
        store.putBoolean("haptics", newSettings.haptics);
        store.putBoolean("screen_on", newSettings.screenOn);
    }

    public final void updateHighlights() {
        int i;
        Puzzle puzzle = this.getPuzzle();
        if (puzzle == null)
            return;
        int dim = puzzle.size;
        Grid grid = this.getGrid();
        if (grid == null)
            return;
        ArrayList cells = grid.cells;
        SelectedCell selected = this.getSelectedCell();
        CellState circled = CellState.CIRCLED;
        CellState shaded = CellState.SHADED;
        // The selection is dropped once its cell is in the state it points to: shaded when
        // wantsShaded is set, otherwise circled, or just unshaded when the circles setting is off.
        if (selected != null) {
            boolean isAlt = selected.wantsShaded;
            int index = selected.index;
            boolean shouldClear;
            if (isAlt && cells.get(index) == shaded) {
                shouldClear = true;
            } else if (!isAlt && cells.get(index) != shaded && (!this.getSettingsValue().circles || cells.get(index) == circled)) {
                shouldClear = true;
            } else {
                shouldClear = false;
            }
            if (shouldClear) {
                this.selectedCell.setValue(null);
            }
        }

        // Undo and redo availability follow the stacks, which is why every stack change is
        // followed by a call to this method.
        this.canUndo.setValue(!this.undoStack.isEmpty());
        this.canRedo.setValue(!this.redoStack.isEmpty());
        boolean[] solution = puzzle.solution;
        IntRange indices = HitoriUiUtils.lastIndexRange(cells);
        ArrayList inactiveOrInvalid = new ArrayList();
        Iterator iterator = indices.iterator();
        while (true) {
            IntRangeIterator rangeIterator = (IntRangeIterator) iterator;
            if (!rangeIterator.hasMore) {
                break;
            }
            Object boxedIndex = rangeIterator.next();
            int index = ((Number) boxedIndex).intValue();
            // The solution marks the cells that must be shaded to win (see the win check in
            // placeValue).
            // A cell is highlighted when it is shaded but not in the solution, or circled but in it.
            if (cells.get(index) == shaded && !solution[index] || cells.get(index) == circled && solution[index]) {
                inactiveOrInvalid.add(boxedIndex);
            }
        }
        this.highlighted.setValue(inactiveOrInvalid);
        int[] numbers = puzzle.numbers;
        HashSet conflictIndices = new HashSet();
        // Two kinds of conflict are marked: orthogonally adjacent shaded cells, and circled cells
        // sharing a number in the same row or column. Both cells of a pair are added, and
        // the set removes repeats.
        for (int index = 0, count = cells.size(); index < count; ++index) {
            // Only neighbors inside the grid are added; for dim 5 and index 7 (row 1, column 2)
            // they are 2, 12, 6 and 8.
            if (cells.get(index) == shaded) {
                ListBuffer neighbors = HitoriUiUtils.createDefaultBuffer();
                int row = index / dim;
                int col = index % dim;
                if (row > 0)
                    neighbors.add(index - dim);
                if (row < dim - 1)
                    neighbors.add(index + dim);
                if (col > 0)
                    neighbors.add(index - 1);
                if (col < dim - 1)
                    neighbors.add(index + 1);

                ListIterator neighborIter = HitoriUiUtils.markPreparedAndGet(neighbors).listIterator(0);
                while (neighborIter.hasNext()) {
                    int neighbor = ((Number) neighborIter.next()).intValue();
                    if (cells.get(neighbor) == shaded) {
                        conflictIndices.add(index);
                        conflictIndices.add(neighbor);
                    }
                }
            }

            // Each circled cell scans its whole row and column, so a matching pair is found from
            // both of its cells.
            if (cells.get(index) == circled) {
                int row = index / dim;
                int col = index % dim;
                for (int j = 0; j < dim; ++j) {
                    int rowCell = row * dim + j;
                    int colCell = j * dim + col;
                    if (rowCell != index && cells.get(rowCell) == circled && numbers[rowCell] == numbers[index]) {
                        conflictIndices.add(index);
                        conflictIndices.add(rowCell);
                    }
                    if (colCell != index && cells.get(colCell) == circled && numbers[colCell] == numbers[index]) {
                        conflictIndices.add(index);
                        conflictIndices.add(colCell);
                    }
                }
            }
        }

        // Indexing here assumes cells holds dim * dim entries, one for each number.
        int cellCount = dim * dim;
        int[] shadedMap = new int[cellCount];
        for (i = 0; i < cellCount; ++i) {
            shadedMap[i] = cells.get(i) == shaded ? 1 : 0;
        }

        boolean isDisconnected = false;
        // The 1/0 shaded map goes to isWhiteConnected only when at least one cell is shaded;
        // otherwise isDisconnected stays false.
        if (!cells.isEmpty()) {
            boolean hasShaded = false;
            for (Object cell : cells) {
                if (cell == shaded) {
                    hasShaded = true;
                    break;
                }
            }

            if (hasShaded) {
                PuzzleBoard connectivityResolver = new PuzzleBoard(dim, numbers);
                if (!connectivityResolver.isWhiteConnected(shadedMap)) {
                    isDisconnected = true;
                }
            }
        }
        this.conflicts.setValue(new ConflictState(conflictIndices, isDisconnected));
        HashSet completedRows = new HashSet();
        HashSet completedCols = new HashSet();
        // A row or column index is added when hasNoDuplicates returns true for it, that is, when its
        // unshaded cells have no repeated number.
        for (i = 0; i < dim; ++i) {
            // For dim 5 and i = 2, rowIndices is 10 to 14, and columnIndices (built below) is 2,
            // 7, 12, 17, 22.
            int[] rowIndices = new int[dim];
            for (int j = 0; j < dim; ++j) {
                rowIndices[j] = i * dim + j;
            }

            if (hasNoDuplicates(puzzle, grid, rowIndices)) {
                completedRows.add(i);
            }

            int[] columnIndices = new int[dim];
            for (int j = 0; j < dim; ++j) {
                columnIndices[j] = j * dim + i;
            }

            if (hasNoDuplicates(puzzle, grid, columnIndices)) {
                completedCols.add(i);
            }
        }

        this.completedRows.setValue(completedRows);
        this.completedColumns.setValue(completedCols);
    }

    public final void restoreState(GameDifficulty savedDifficulty, Puzzle savedPuzzle, Grid savedGrid, List savedUndo, List savedRedo, long elapsed, int hintCount, int mistakeCount, int errorCount) {
        // All values are set before setGrid, so the closing updateHighlights sees the restored
        // stacks and grid; result and pause are left as they are.
        this.difficulty.setValue(savedDifficulty);
        this.currentPuzzle.setValue(savedPuzzle);
        this.undoStack.clear();
        this.undoStack.addAll(savedUndo);
        this.redoStack.clear();
        this.redoStack.addAll(savedRedo);
        this.elapsedTime.setLongValue(elapsed);
        this.hintsUsed.setIntValue(hintCount);
        this.mistakes.setIntValue(mistakeCount);
        this.errors.setIntValue(errorCount);
        // moves goes up by one on each restore and is kept apart from the grid's own move count.
        this.moves.setIntValue(this.moves.getIntValue() + 1);
        this.setGrid(savedGrid);
        this.updateHighlights();
    }

    public final void recordState(Grid newGrid) {
        Grid current = this.getGrid();
        // Without a current grid nothing is recorded and newGrid is not applied, so the first grid
        // of a game has to come from setGrid.
        if (current == null)
            return;
        ArrayList history = this.undoStack;
        history.add(current);
        // Pushing the 601st grid drops the oldest one, at index 0.
        if (history.size() > 600) {
            history.remove(0);
        }

        // A new move starts a new branch, so grids undone before it can no longer be redone.
        this.redoStack.clear();
        this.setGrid(newGrid);
        this.updateHighlights();
    }

    public final GameDifficulty getDifficulty() {
        return (GameDifficulty) this.difficulty.getValue();
    }

    public final GameResult getResult() {
        return (GameResult) this.result.getValue();
    }

    public final SelectedCell getSelectedCell() {
        return (SelectedCell) this.selectedCell.getValue();
    }

    public final int getRemainingHints() {
        // Clamped so the count never goes below zero, even when hintsUsed exceeds maxHints.
        int remaining = this.getDifficulty().maxHints - this.hintsUsed.getIntValue();
        if (remaining < 0)
            return 0;
        return remaining;
    }

    public final boolean isInputLocked() {
        return this.isPaused() || (Boolean) this.generating.getValue() || this.getResult() != null || this.getGrid() == null;
    }

    /**
     * For example, timeLimit 600 with 100 elapsed leaves 500. Then (500*2 + 1000 - 2 hints*150
     * - 1 wrong mark*50) = 1650, times the multiplier. Remaining time never goes below zero, and a
     * negative total scores 0.
     */
    public final int computeScore() {
        GameDifficulty difficulty = this.getDifficulty();
        long elapsed = this.elapsedTime.getLongValue();
        int hintCount = this.hintsUsed.getIntValue();
        int mistakeCount = this.mistakes.getIntValue();
        long remainingTime = difficulty.timeLimit - elapsed;
        if (remainingTime < 0L) remainingTime = 0L;
        // hintsUsed comes from requestHint and mistakes from placeValue; the remaining time is
        // cast to int before it is doubled.
        int total = ((int) remainingTime * 2 + 1000 - hintCount * 150 - mistakeCount * 50) * difficulty.multiplier;
        if (total < 0)
            return 0;
        return total;
    }

    public final boolean isPaused() {
        return (Boolean) this.paused.getValue();
    }

    public final Puzzle getPuzzle() {
        return (Puzzle) this.currentPuzzle.getValue();
    }

    public final Screen getScreen() {
        return (Screen) this.screen.getValue();
    }

    public final Settings getSettingsValue() {
        return (Settings) this.settings.getValue();
    }

    public final Grid getGrid() {
        return (Grid) this.currentGrid.getValue();
    }

    public final void setScreen(Screen newScreen) {
        // Leaving the game screen saves progress first, and opening the scores screen reloads them
        // so the list matches what the store holds.
        if (this.getScreen() == Screen.GAME && newScreen != Screen.GAME) {
            persistProgress();
        }
        if (newScreen == Screen.SCORES) {
            scores.setValue(store.loadScores());
        }
        screen.setValue(newScreen);
    }

    /**
     * Only a real change acts. Going inactive pauses an unfinished game, saves it and cancels the
     * timer job. A running transition is cancelled and its difficulty kept in pendingDifficulty so
     * that reactivation starts that game.
     */
    public final void setActive(boolean isActive) {
        if (active != isActive) {
            this.active = isActive;
            if (!isActive) {
                // Only an unfinished game on screen is paused, but persistProgress is called in
                // every case and decides for itself whether to save or to clear.
                if (getScreen() == Screen.GAME && getGrid() != null && getResult() == null) {
                    setPaused(true);
                }
                persistProgress();

                Job job = timerJob;
                if (job != null) {
                    job.cancel(null);
                }
                // Cleared so that ensureTimerRunning launches a fresh timer on reactivation.
                timerJob = null;
                Job runningJob = newGameJob;
                if (runningJob != null && runningJob.isActive()) {
                    runningJob.cancel(null);
                    pendingDifficulty = getDifficulty();
                }
            } else {
                ensureTimerRunning();
                GameDifficulty pending = pendingDifficulty;
                if (pending != null) {
                    // Cleared before startNewGame, which now runs while active and so launches at
                    // once.
                    pendingDifficulty = null;
                    startNewGame(pending);
                }
            }
        }
    }

    public final void persistProgress() {
        Puzzle puzzle = this.getPuzzle();
        if (puzzle == null)
            return;
        Grid grid = this.getGrid();
        if (grid == null)
            return;
        // A finished game leaves nothing to resume, so the saved copy is cleared.
        if (this.getResult() != null) {
            this.store.setSavedGame(null);
            this.savedGame.setValue(null);
            return;
        }
        // An untouched grid with less than 3 elapsed is not saved, and any earlier save stays as
        // it was.
        if (grid.moves != 0 || this.elapsedTime.getLongValue() >= 3L) {
            SavedGame savedGame = new SavedGame(
                    this.getDifficulty(),
                    puzzle,
                    grid,
                    CollectionUtils.toList(this.undoStack),
                    CollectionUtils.toList(this.redoStack),
                    this.elapsedTime.getLongValue(),
                    this.hintsUsed.getIntValue(),
                    this.mistakes.getIntValue(),
                    this.errors.getIntValue());
            this.store.setSavedGame(savedGame);
            this.savedGame.setValue(savedGame);
        }
    }

    public final void placeValue(int index, CellState newState) {
        Puzzle puzzle = this.getPuzzle();
        if (puzzle == null)
            return;
        Grid grid = this.getGrid();
        if (grid == null)
            return;
        boolean autoCircle = this.getSettingsValue().autoCircle;
        ArrayList cells = grid.cells;
        Grid newGrid;
        // Setting a cell to the state it already has changes nothing: no history entry, no event
        // and no mistake.
        if (cells.get(index) == newState) {
            newGrid = grid;
        } else {
            ArrayList newCells = new ArrayList(cells);
            newCells.set(index, newState);
            // With autoCircle on, shading a cell circles each in-grid orthogonal neighbor that is
            // still NONE; neighbors that are already circled or shaded keep their state.
            if (autoCircle && newState == CellState.SHADED) {
                int dim = puzzle.size;
                ListBuffer neighbors = HitoriUiUtils.createDefaultBuffer();
                int row = index / dim;
                int col = index % dim;
                if (row > 0)
                    neighbors.add(index - dim);
                if (row < dim - 1)
                    neighbors.add(dim + index);
                if (col > 0)
                    neighbors.add(index - 1);
                if (col < dim - 1)
                    neighbors.add(index + 1);

                ListIterator neighborIter = HitoriUiUtils.markPreparedAndGet(neighbors).listIterator(0);
                while (neighborIter.hasNext()) {
                    int neighbor = ((Number) neighborIter.next()).intValue();
                    if (newCells.get(neighbor) == CellState.NONE) {
                        newCells.set(neighbor, CellState.CIRCLED);
                    }
                }
            }

            // The new grid's move count is one more than the old grid's.
            newGrid = new Grid(grid.moves + 1, newCells);
        }

        if (newGrid == grid)
            return;
        MutableState highlightedState = this.highlighted;
        // This snapshot is taken before recordState, whose updateHighlights replaces highlighted;
        // the comparison below then finds the marks this move made wrong.
        Set previousHighlighted = CollectionUtils.toSet((List) highlightedState.getValue());
        recordState(newGrid);
        events.emit(new PlaceCellEvent(newState));
        List currentHighlighted = (List) highlightedState.getValue();
        if (!currentHighlighted.isEmpty()) {
            Iterator iter = currentHighlighted.iterator();
            while (iter.hasNext()) {
                int idx = ((Number) iter.next()).intValue();
                // A newly highlighted cell counts once per move
                if (!previousHighlighted.contains(idx)) {
                    mistakes.setIntValue(mistakes.getIntValue() + 1);
                    events.emit(HighlightEvent.INSTANCE);
                    break;
                }
            }
        }

        ArrayList cells2 = newGrid.cells;
        IntRange range = HitoriUiUtils.lastIndexRange(cells2);
        boolean allValid = true;

        // The puzzle is solved when every cell's shaded state matches the solution exactly. The first
        // mismatch ends the check.
        Iterator iter = range.iterator();
        while (true) {
            IntRangeIterator rangeIterator = (IntRangeIterator) iter;
            if (!rangeIterator.hasMore) {
                break;
            }
            int idx = rangeIterator.nextInt();
            boolean shouldBeShaded = cells2.get(idx) == CellState.SHADED;
            if (shouldBeShaded != puzzle.solution[idx]) {
                allValid = false;
                break;
            }
        }

        if (!allValid) return;

        // At this point getGrid() returns newGrid, which recordState set.
        Grid finalGrid = getGrid();
        if (finalGrid != null) {
            int score = computeScore();
            ScoreRecord scoreRecord = new ScoreRecord(
                    getDifficulty(),
                    elapsedTime.getLongValue(),
                    finalGrid.moves,
                    score,
                    hintsUsed.getIntValue(),
                    System.currentTimeMillis()
            );
            // The new record is appended to the stored list, and the list is rebuilt from
            // collectMatches over every difficulty and score kind. LinkedHashSet keeps first-seen
            // order and drops records that several queries return; a record that no query matches
            // is not kept.
            List existingScores = store.loadScores();
            ArrayList updatedScores = CollectionUtils.plusElement(existingScores, scoreRecord);
            LinkedHashSet uniqueScores = new LinkedHashSet();
            EnumIterator difficultyIter = new EnumIterator(GameDifficulty.ENTRIES, (byte) 0);
            while (difficultyIter.hasNext()) {
                GameDifficulty diff = (GameDifficulty) difficultyIter.next();
                EnumIterator kindIter = new EnumIterator(ScoreKind.ENTRIES, (byte) 0);
                while (kindIter.hasNext()) {
                    ScoreKind kind = (ScoreKind) kindIter.next();
                    List matched = Matcher.collectMatches(updatedScores, diff, kind);
                    uniqueScores.addAll(matched);
                }
            }

            // ranks holds the new record's 1-based position in each kind's list for its
            // difficulty, so index 0 gives rank 1; a kind whose list lacks the record gets no
            // entry.
            HashMap ranks = new HashMap();
            EnumIterator kindIter = new EnumIterator(ScoreKind.ENTRIES, (byte) 0);
            while (kindIter.hasNext()) {
                ScoreKind kind = (ScoreKind) kindIter.next();
                List matched = Matcher.collectMatches(updatedScores, scoreRecord.difficulty, kind);
                int matchIndex = matched.indexOf(scoreRecord);
                if (matchIndex >= 0) {
                    ranks.put(kind, matchIndex + 1);
                }
            }

            // The kept records are stored as one string, one formatted line per record, under the
            // scores key of the store's payload.
            List finalScores = CollectionUtils.toList(uniqueScores);
            scores.setValue(finalScores);
            ((TaggedHolder) store.payload).putString("scores", CollectionUtils.joinToString(finalScores, "\n", null, null, new ScoreLineFormatter((byte) 5), 30));
            selectedCell.setValue(null);
            GameResult gameResult = new GameResult(
                    getDifficulty(),
                    score,
                    elapsedTime.getLongValue(),
                    finalGrid.moves,
                    hintsUsed.getIntValue(),
                    mistakes.getIntValue(),
                    errors.getIntValue(),
                    ranks
            );
            // A non-null result locks input through isInputLocked and makes togglePause and later
            // persistProgress calls treat the game as finished.
            result.setValue(gameResult);
            store.setSavedGame(null);
            savedGame.setValue(null);
            events.emit(WinEvent.INSTANCE);
        }
    }

    public final void undo() {
        step(undoStack, redoStack);
    }

    public final void redo() {
        step(redoStack, undoStack);
    }

    /** Moves the current grid onto to and brings back the last grid of from. */
    private void step(ArrayList from, ArrayList to) {
        // Does nothing without a grid or when from is empty; updateHighlights then refreshes
        // canUndo and canRedo.
        Grid grid = getGrid();
        if (grid == null || from.isEmpty())
            return;
        to.add(grid);
        setGrid((Grid) from.remove(from.size() - 1));
        updateHighlights();
    }

    /** Undoes until no mark is wrong (highlighted is empty) or nothing is left to undo. */
    public final void backToGreen() {
        // The loop ends because each undo pops one grid from undoStack.
        while (!((List) highlighted.getValue()).isEmpty() && !undoStack.isEmpty()) {
            undo();
        }
    }

    /**
     * Points at the first wrong mark, else asks findHint (NONE 0, SHADED 1, CIRCLED 2). A hint
     * given is counted in hintsUsed; none is given once getRemainingHints() is 0.
     */
    public final void requestHint() {
        Puzzle puzzle = getPuzzle();
        Grid grid = getGrid();
        // Without a puzzle or grid, or once no hints remain, nothing happens and no hint is
        // counted.
        if (puzzle == null || grid == null || getRemainingHints() == 0)
            return;
        List wrong = (List) highlighted.getValue();
        Hint found;
        // A wrong mark is hinted first, using the solution's shading for that cell.
        if (!wrong.isEmpty()) {
            int cell = ((Number) wrong.get(0)).intValue();
            found = new Hint(cell, puzzle.solution[cell], 0, puzzle.solution[cell] ? "This cell must be shaded." : "This cell must stay white.");
        } else {
            // findHint receives each cell's CellState ordinal, and a null answer ends the request
            // without using up a hint.
            int[] states = new int[grid.cells.size()];
            for (int i = 0; i < states.length; i++) {
                states[i] = ((CellState) grid.cells.get(i)).ordinal();
            }
            found = WindowBoundsMode.findHint(puzzle.size, puzzle.numbers, states);
            if (found == null)
                return;
        }
        hint.setValue(found);
        // Selecting the hinted cell lets updateHighlights drop the selection once the player sets
        // the cell as hinted.
        selectedCell.setValue(new SelectedCell(found.cell, found.shaded));
        hintsUsed.setIntValue(hintsUsed.getIntValue() + 1);
    }

    public final void setPaused(boolean isPaused) {
        this.paused.setValue(isPaused);
    }

    public final void setGrid(Grid grid) {
        this.currentGrid.setValue(grid);
    }

    /**
     * Any running transition is cancelled before state is reset. While inactive, the difficulty is
     * kept in pendingDifficulty and the launch happens in setActive(true).
     */
    public final void startNewGame(GameDifficulty newDifficulty) {
        // The older generation job is stopped first, before any state is reset.
        Job runningJob = this.newGameJob;
        if (runningJob != null) {
            runningJob.cancel(null);
        }
        this.store.setSavedGame(null);
        this.savedGame.setValue(null);
        this.result.setValue(null);
        this.setPaused(false);
        this.difficulty.setValue(newDifficulty);
        this.currentPuzzle.setValue(null);
        this.setGrid(null);
        this.generating.setValue(true);
        // The screen is set directly rather than through setScreen, so no save of the previous
        // game runs here; the saved game was cleared just above.
        this.screen.setValue(Screen.GAME);
        if (!active) {
            this.pendingDifficulty = newDifficulty;
            return;
        }
        this.newGameJob = Coroutines.launch(CoroutineBase.scopeOf(this), null, new NewGameCoroutine(this, newDifficulty, null, (byte) 8), 3);
    }
}
