/*
 * Four levels, each fixing the board's side length, a target time in seconds, a hint allowance and
 * a multiplier. ENTRIES keeps declaration order, which the difficulty dialog and the scores screen
 * both walk.
 */
package unnamed;

public enum GameDifficulty {
    /**
     * Times are seconds: 300 matches the description's 5 minutes, and EXPERT's 1080 its 18.
     */
    EASY("Easy", "5×5 grid, target time 5 minutes, 5 hints", 5, 300, 5, 1),
    MEDIUM("Medium", "6×6 grid, target time 8 minutes, 4 hints", 6, 480, 4, 2),
    HARD("Hard", "7×7 grid, target time 12 minutes, 3 hints", 7, 720, 3, 3),
    EXPERT("Expert", "8×8 grid, target time 18 minutes, 2 hints", 8, 1080, 2, 4);

    public static final EntryList ENTRIES = new EntryList(values());

    public final String label;
    public final String description;
    public final int size;
    public final int timeLimit;
    public final int maxHints;
    public final int multiplier;

    GameDifficulty(String label, String description, int size, int timeLimit, int maxHints, int multiplier) {
        this.label = label;
        this.description = description;
        this.size = size;
        this.timeLimit = timeLimit;
        this.maxHints = maxHints;
        this.multiplier = multiplier;
    }
}
