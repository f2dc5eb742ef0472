package unnamed;

/** A board of size × size numbers; fixed marks the cells shaded in the solution. */
public final class Puzzle {
    public final int size;
    public final int[] regions;
    public final boolean[] fixed;

    public Puzzle(int size, int[] regions, boolean[] fixed) {
        this.size = size;
        this.regions = regions;
        this.fixed = fixed;
    }
}
