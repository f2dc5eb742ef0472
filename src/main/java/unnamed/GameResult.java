/*
 * A finished game's outcome for the solved dialog: score, time in seconds shown through
 * Screens.clock, and moves. In ranks, a ScoreKind maps to its place, and a null entry means no
 * rank line is shown.
 */
package unnamed;

import java.util.Map;

public final class GameResult {
    public final GameDifficulty difficulty;
    public final int score;
    public final long time;
    public final int moves;
    public final int hintsUsed;
    public final int mistakes;
    public final int errors;
    public final Map ranks;

    public GameResult(GameDifficulty difficulty, int score, long time, int moves, int hintsUsed, int mistakes, int errors, Map ranks) {
        this.difficulty = difficulty;
        this.score = score;
        this.time = time;
        this.moves = moves;
        this.hintsUsed = hintsUsed;
        this.mistakes = mistakes;
        this.errors = errors;
        this.ranks = ranks;
    }
}
