package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/** Kind 8: a new game; makes the puzzle off the main thread, then resets the game state to it. */
public final class TransitionCoroutine extends SuspendLambda {
    public final GameViewModel model;
    public final GameDifficulty difficulty;
    public final byte kind;

    public TransitionCoroutine(GameViewModel model, GameDifficulty difficulty, Continuation completion, byte kind) {
        super(2, completion);
        this.model = model;
        this.difficulty = difficulty;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new TransitionCoroutine(model, difficulty, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            int size = difficulty.size;
            result = Coroutines.withContext(DispatcherDefaults.pool, (scope, c) -> PuzzleGenerator.generate(size, new Random()), this);
            if (result == CoroutineSuspendMarker.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        Puzzle puzzle = (Puzzle) result;
        GameViewModel m = model;
        m.currentPuzzle.setValue(puzzle);
        m.setGrid(new Grid(0, new ArrayList(Collections.nCopies(puzzle.size * puzzle.size, CellState.NONE))));
        m.undoStack.clear();
        m.redoStack.clear();
        m.elapsedTime.setLongValue(0L);
        m.mistakes.setIntValue(0);
        m.hintsUsed.setIntValue(0);
        m.errors.setIntValue(0);
        m.selectedCell.setValue(null);
        m.hint.setValue(null);
        m.won.setValue(false);
        m.updateHighlights();
        return Unit.INSTANCE;
    }
}
