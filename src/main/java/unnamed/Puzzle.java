package unnamed;

/** A board of size × size numbers; solution marks the cells shaded in it. */
public final class Puzzle {
    public final int size;
    public final int[] numbers;
    public final boolean[] solution;

    public Puzzle(int size, int[] numbers, boolean[] solution) {
        this.size = size;
        this.numbers = numbers;
        this.solution = solution;
    }
}
