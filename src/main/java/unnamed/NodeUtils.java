package unnamed;

import java.util.ArrayList;

public final class NodeUtils {
    /** Reads a grid written as "moves:digits", one CellState ordinal per cell; area is the cell count. */
    public static Grid parseMarks(String line, int area) {
        int colon = line.indexOf(':');
        String digits = line.substring(colon + 1);
        if (digits.length() != area) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        ArrayList cells = new ArrayList(area);
        for (int i = 0; i < area; i++) {
            cells.add(CellState.values()[digits.charAt(i) - '0']);
        }
        return new Grid(Integer.parseInt(line.substring(0, colon)), cells);
    }

    /** The composition local at the text node's view (the locals its node was emitted with). */
    public static Object currentValueOf(StyledNode node, LocalKey key) {
        return ((UiNodeInfo) node.view.getTag()).locals.get(key);
    }
}
