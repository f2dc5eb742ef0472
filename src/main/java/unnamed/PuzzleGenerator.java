package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/** Makes size × size Hitori puzzles with exactly one solution, reachable by hints alone. */
public final class PuzzleGenerator {
    public static Puzzle generate(int size, Random random) {
        int count = size * size;
        while (true) {
            // A shuffled Latin square: no number repeats in any row or column.
            List<Integer> rows = shuffled(size, random);
            List<Integer> cols = shuffled(size, random);
            List<Integer> symbols = shuffled(size, random);
            int[] values = new int[count];
            for (int cell = 0; cell < count; cell++) {
                values[cell] = symbols.get((rows.get(cell / size) + cols.get(cell % size)) % size) + 1;
            }
            // Shade cells in random order where no neighbour is shaded and the white cells stay connected.
            PuzzleBoard board = new PuzzleBoard(size, values);
            int[] states = new int[count];
            boolean[] solution = new boolean[count];
            for (int cell : shuffled(count, random)) {
                if (random.nextInt(3) == 0) continue;
                boolean free = true;
                for (int near : board.neighbors(cell)) free &= states[near] != 1;
                states[cell] = 1;
                if (free && board.isWhiteConnected(states)) {
                    solution[cell] = true;
                } else {
                    states[cell] = 0;
                }
            }
            // Each shaded cell repeats a white number of its row or column.
            for (int cell = 0; cell < count; cell++) {
                if (!solution[cell]) continue;
                ArrayList<Integer> seen = new ArrayList<>();
                for (int j = 0; j < size; j++) {
                    int inRow = cell / size * size + j;
                    int inCol = j * size + cell % size;
                    if (!solution[inRow]) seen.add(values[inRow]);
                    if (!solution[inCol]) seen.add(values[inCol]);
                }
                values[cell] = seen.get(random.nextInt(seen.size()));
            }
            if (new PuzzleBoard(size, values).countSolutions(new int[count], 2) != 1) continue;
            // Kept only when hints alone solve it, as the help page promises.
            int[] open = new int[count];
            for (Hint hint; (hint = WindowBoundsMode.findHint(size, values, open)) != null; ) {
                open[hint.cell] = hint.shaded ? 1 : 2;
            }
            if (Arrays.stream(open).allMatch(state -> state != 0)) {
                return new Puzzle(size, values, solution);
            }
        }
    }

    private static List<Integer> shuffled(int n, Random random) {
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < n; i++) list.add(i);
        Collections.shuffle(list, random);
        return list;
    }
}
