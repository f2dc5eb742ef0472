/*
 * Two ways to rank records; labels title score sections and rank lines.
 */
package unnamed;

public enum ScoreKind {
    BY_SCORE("By score"), BY_TIME("By time");

    public static final EntryList ENTRIES = new EntryList(values());

    public final String label;

    ScoreKind(String label) {
        this.label = label;
    }
}
