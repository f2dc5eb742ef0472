package unnamed;

/** A suggested mark for cell; level 0 points at a wrong mark, 1 to 4 name the rule group used. */
public final class Hint {
    public final int cell;
    public final boolean shaded;
    public final int level;
    public final String text;

    public Hint(int cell, boolean shaded, int level, String text) {
        this.cell = cell;
        this.shaded = shaded;
        this.level = level;
        this.text = text;
    }
}
