package unnamed;

import java.util.ArrayDeque;
import java.util.Arrays;

/**
 * Rule checks over a board of numbers. Cell states: 0 = undecided, 1 = shaded, 2 = white;
 * isWhiteConnected reads anything but 1 as open.
 */
public final class PuzzleBoard {
    private final int[][] adjacent;
    public final int[][] linePeers;

    public PuzzleBoard(int size, int[] values) {
        int count = size * size;
        adjacent = new int[count][];
        linePeers = new int[count][];
        for (int cell = 0; cell < count; cell++) {
            int row = cell / size;
            int col = cell % size;
            int[] near = new int[4];
            int k = 0;
            if (row > 0) near[k++] = cell - size;
            if (row < size - 1) near[k++] = cell + size;
            if (col > 0) near[k++] = cell - 1;
            if (col < size - 1) near[k++] = cell + 1;
            adjacent[cell] = Arrays.copyOf(near, k);
            int[] peers = new int[2 * size];
            k = 0;
            for (int j = 0; j < size; j++) {
                int inRow = row * size + j;
                int inCol = j * size + col;
                if (inRow != cell && values[inRow] == values[cell]) peers[k++] = inRow;
                if (inCol != cell && values[inCol] == values[cell]) peers[k++] = inCol;
            }
            linePeers[cell] = Arrays.copyOf(peers, k);
        }
    }

    public int[] neighbors(int cell) {
        return adjacent[cell];
    }

    /** Cells in cell's row or column with its number that are not shaded. */
    public int countOpenDuplicates(int cell, int[] states) {
        int open = 0;
        for (int peer : linePeers[cell]) {
            if (states[peer] != 1) open++;
        }
        return open;
    }

    public boolean isWhiteConnected(int[] states) {
        int start = 0;
        while (start < states.length && states[start] == 1) start++;
        if (start == states.length) return true;
        boolean[] seen = new boolean[states.length];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        seen[start] = true;
        queue.add(start);
        int reached = 0;
        while (!queue.isEmpty()) {
            reached++;
            for (int next : adjacent[queue.poll()]) {
                if (!seen[next] && states[next] != 1) {
                    seen[next] = true;
                    queue.add(next);
                }
            }
        }
        for (int state : states) {
            if (state != 1) reached--;
        }
        return reached == 0;
    }

    /**
     * Sets cell to value, then applies the rules until nothing changes: a shaded cell's neighbours
     * are white, a white cell's line peers are shaded, and the open cells stay connected. Returns
     * false on a contradiction.
     */
    public boolean staysConsistent(int[] states, int cell, int value) {
        states[cell] = value;
        boolean changed = true;
        while (changed) {
            changed = false;
            for (int c = 0; c < states.length; c++) {
                if (states[c] == 0) continue;
                for (int other : states[c] == 1 ? adjacent[c] : linePeers[c]) {
                    if (states[other] == states[c]) return false;
                    if (states[other] == 0) {
                        states[other] = 3 - states[c];
                        changed = true;
                    }
                }
            }
            if (!isWhiteConnected(states)) return false;
        }
        return true;
    }

    /**
     * Counts solutions reachable from states, up to limit. A solution shades only cells that
     * still have a white duplicate, so a cell with no open duplicate is white.
     */
    public int countSolutions(int[] states, int limit) {
        for (int c = 0; c < states.length; c++) {
            if (states[c] == 0 && countOpenDuplicates(c, states) == 0 && !staysConsistent(states, c, 2)) return 0;
        }
        int branch = -1;
        for (int c = states.length - 1; c >= 0; c--) {
            if (states[c] == 1 && countOpenDuplicates(c, states) == 0) return 0;
            if (states[c] == 0) branch = c;
        }
        if (branch < 0) return 1;
        int found = 0;
        for (int value = 1; value <= 2 && found < limit; value++) {
            int[] copy = states.clone();
            if (staysConsistent(copy, branch, value)) found += countSolutions(copy, limit - found);
        }
        return found;
    }
}
