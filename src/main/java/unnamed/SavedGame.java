/*
 * Everything AppUi.resume hands back to restoreState to continue a game: level, puzzle, current
 * marks, both histories, elapsed seconds and three counters. Whether one exists decides if the
 * menu offers resume and if picking a level asks for confirmation first.
 */
package unnamed;

import java.util.List;

public final class SavedGame {
    public final GameDifficulty difficulty;
    public final Puzzle board;
    public final Grid marks;
    public final List undoHistory;
    public final List redoHistory;
    public final long elapsedTime;
    public final int hintCount;
    public final int mistakeCount;
    public final int errorCount;

    public SavedGame(GameDifficulty difficulty, Puzzle board, Grid marks, List undoHistory, List redoHistory, long elapsedTime, int hintCount, int mistakeCount, int errorCount) {
        this.difficulty = difficulty;
        this.board = board;
        this.marks = marks;
        this.undoHistory = undoHistory;
        this.redoHistory = redoHistory;
        this.elapsedTime = elapsedTime;
        this.hintCount = hintCount;
        this.mistakeCount = mistakeCount;
        this.errorCount = errorCount;
    }
}
