/*
 * Starts a game as a two-step state machine. With label 0, puzzle generation is handed to
 * DispatcherDefaults.pool and the coroutine may suspend. When it resumes, result holds the Puzzle,
 * and the code clears selection, hint and the generating flag before resetting all game state to a
 * blank board.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/** Kind 8: a new game; makes the puzzle off the main thread, then resets the game state to it. */
public final class NewGameCoroutine extends SuspendLambda {
    public final GameViewModel model;
    public final GameDifficulty difficulty;

    public NewGameCoroutine(GameViewModel model, GameDifficulty difficulty, Continuation completion, byte kind) {
        // The 2 is the lambda's arity, matching create's completion-and-value pair.
        super(2, completion);
        this.model = model;
        this.difficulty = difficulty;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new NewGameCoroutine(model, difficulty, completion, (byte) 8);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        if (label == 0) {
            // Label is set before the call, so a resumed invocation skips straight to using the
            // puzzle.
            label = 1;
            int size = difficulty.size;
            result = Coroutines.withContext(DispatcherDefaults.pool, (scope, c) -> PuzzleGenerator.generate(size, new Random()), this);
            if (result == CoroutineSuspendMarker.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        Puzzle puzzle = (Puzzle) result;
        model.selectedCell.setValue(null);
        model.hint.setValue(null);
        model.generating.setValue(false);
        // The board is size² NONE cells, for example 36 for MEDIUM, with move count 0, empty
        // histories, zero seconds and zero counters.
        model.restoreState(difficulty, puzzle, new Grid(0, new ArrayList(Collections.nCopies(puzzle.size * puzzle.size, CellState.NONE))), List.of(), List.of(), 0L, 0, 0, 0);
        return Unit.INSTANCE;
    }
}
