package unnamed;

import java.util.Map;

public final class GameResult {
    public final GameDifficulty difficulty;
    public final int score;
    public final long time;
    public final int moves;
    public final int mistakes;
    public final int hintsUsed;
    public final int errors;
    public final Map ranks;

    public GameResult(GameDifficulty difficulty, int score, long time, int moves, int mistakes, int hintsUsed, int errors, Map ranks) {
        this.difficulty = difficulty;
        this.score = score;
        this.time = time;
        this.moves = moves;
        this.mistakes = mistakes;
        this.hintsUsed = hintsUsed;
        this.errors = errors;
        this.ranks = ranks;
    }
}
