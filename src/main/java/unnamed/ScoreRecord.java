/*
 * One stored result. ScoreLineFormatter writes these fields in this order, separated by ';', and
 * Matcher filters by difficulty and sorts by score or time.
 */
package unnamed;

public final class ScoreRecord {
    public final GameDifficulty difficulty;
    public final long time;
    public final int moves;
    public final int score;
    public final int hintsUsed;
    public final long timestamp;

    public ScoreRecord(GameDifficulty difficulty, long time, int moves, int score, int hintsUsed, long timestamp) {
        this.difficulty = difficulty;
        this.time = time;
        this.moves = moves;
        this.score = score;
        this.hintsUsed = hintsUsed;
        this.timestamp = timestamp;
    }
}
