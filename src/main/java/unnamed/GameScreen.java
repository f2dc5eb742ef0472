/*
 * Draws the in-game page from top to bottom: a status row with level, clock, hints left and an
 * optional mistake dot, then the board or a waiting line, then an undo, redo, hint and pause row
 * and a new-puzzle button. Every layout call opens a group that a later endGroup(true) closes, so
 * opens and closes must stay paired in this order. The board lays out n cells plus one check slot
 * per row, and optionally an extra row of column checks, all at one square size taken from the
 * window.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;
import java.util.Set;

/** The game screen: status line, board sized from the window bounds, and the game's buttons. */
public final class GameScreen {
    public static void draw(AppUi ui, UiComposer composer, int flags) {
        GameViewModel vm = ui.vm;
        ThemeData theme = Screens.theme(composer);
        // Locking disables undo, redo and hint, but not pause, which depends only on a board
        // existing and no result yet.
        boolean locked = vm.isInputLocked();
        Screens.page(null, Arrangements.spacedBy(12f), composer);
        Layouts.row(BlankModifier.INSTANCE, Arrangements.spacedBy(16f), LayoutKeys.alignMiddle, composer);
        Screens.text(vm.getDifficulty().label, null, 0L, 0L, FontWeights.bold, null, null, composer);
        Screens.line(Screens.clock(vm.elapsedTime.getLongValue()), composer);
        Screens.line("Hints left: " + vm.getRemainingHints(), composer);
        if (vm.getSettingsValue().indicator) {
            // The dot is green when nothing is highlighted, and then it has no click action; red
            // opens the back-to-green dialog.
            boolean green = ((List) vm.highlighted.getValue()).isEmpty();
            UiModifier dot = ClickModifiers.clickable(BlankModifier.INSTANCE, green ? null : () -> ui.open(AppUi.BACK_TO_GREEN), null);
            Screens.text("●", dot, green ? theme.success : theme.error, 22L, null, null, null, composer);
        }
        composer.endGroup(true);
        // The grid stays null while a puzzle is still being made, so only a waiting line shows.
        if (vm.getGrid() == null) {
            Screens.line("Making a puzzle…", composer);
        } else {
            board(ui, vm.getPuzzle(), vm.getGrid(), composer);
        }
        Layouts.row(SizeModifiers.fillMaxWidth(BlankModifier.INSTANCE), Arrangements.spacedBy(8f), LayoutKeys.alignMiddle, composer);
        UiModifier share = SizeModifiers.weight(BlankModifier.INSTANCE, 1f);
        Buttons.button(vm::undo, !locked && (Boolean) vm.canUndo.getValue(), share, Screens.label("Undo"), composer, 0);
        Buttons.button(vm::redo, !locked && (Boolean) vm.canRedo.getValue(), share, Screens.label("Redo"), composer, 0);
        Buttons.button(vm::requestHint, !locked && vm.getRemainingHints() > 0, share, Screens.label("Hint"), composer, 0);
        Buttons.button(vm::togglePause, vm.getGrid() != null && vm.getResult() == null, share, Screens.label("Pause"), composer, 0);
        composer.endGroup(true);
        Screens.button(() -> ui.open(AppUi.NEW_PUZZLE), Screens.kind(16), composer);
        composer.endGroup(true);
    }

    /** Rows of cells, each row ending in its line check, then a row of the columns' checks. */
    static void board(AppUi ui, Puzzle puzzle, Grid grid, UiComposer composer) {
        GameViewModel vm = ui.vm;
        Settings settings = vm.getSettingsValue();
        int n = puzzle.size;
        Rect bounds = WindowBoundsMode.forSdk().getWindowBounds(ui.activity);
        // The n+1 leaves room for the check slot. Example: a 1080×2200 px window at density 2.75
        // gives 392.7 dp, minus 40 is 352.7; for n=5 that is 58.8, capped at 56, and for n=8 it is
        // 39.2.
        float size = Math.min(56f, (Math.min(bounds.width(), bounds.height()) / composer.density - 40f) / (n + 1));
        Set conflicts = ((ConflictState) vm.conflicts.getValue()).cells;
        SelectedCell selected = vm.getSelectedCell();
        Layouts.column(BlankModifier.INSTANCE, Arrangements.top, LayoutKeys.alignStart, composer);
        // With line checks on, one extra row holds the columns' ticks; the loop below always
        // reaches col == n, which stays empty when checks are off.
        for (int row = 0; row < (settings.lineChecks ? n + 1 : n); row++) {
            Layouts.row(BlankModifier.INSTANCE, Arrangements.top, LayoutKeys.alignMiddle, composer);
            for (int col = 0; col <= n; col++) {
                // Only read when both row and col are below n; at col == n it would equal the next
                // row's first cell.
                int i = row * n + col;
                if (row == n || col == n) {
                    // The sum test skips the corner slot: for n=5, row 5 and col 5 give 10, which
                    // is not below 10.
                    if (settings.lineChecks && col + row < 2 * n) {
                        boolean done = row == n ? ((Set) vm.completedColumns.getValue()).contains(col) : ((Set) vm.completedRows.getValue()).contains(row);
                        // An empty string still fills a size × size slot, so rows and columns stay
                        // aligned whether or not a tick shows.
                        Screens.text(done ? "✓" : "", SizeModifiers.size(BlankModifier.INSTANCE, size, size), Screens.theme(composer).success,
                                0L, FontWeights.bold, LayoutKeys.center, null, composer);
                    }
                } else {
                    // Rule breaks are outlined only when that setting is on, and the cell is lit
                    // when it is the selected cell; each lambda captures this iteration's i.
                    cell(puzzle.numbers[i], (CellState) grid.cells.get(i), settings.conflicts && conflicts.contains(i),
                            selected != null && selected.index == i, size, () -> ui.tap(i), () -> ui.press(i), composer);
                }
            }
            composer.endGroup(true);
        }
        composer.endGroup(true);
    }

    /** One board cell: SHADED dark, CIRCLED ringed, a rule break outlined red, the hinted cell lit. */
    public static void cell(int number, CellState state, boolean conflict, boolean lit, float size, Runnable tap, Runnable press, UiComposer composer) {
        ThemeData theme = Screens.theme(composer);
        boolean shaded = state == CellState.SHADED;
        boolean ring = state == CellState.CIRCLED;
        // Fill priority is shaded, then lit, then surface. A conflict or ring gives a 2-wide
        // border, coloured error before primary before outline.
        UiModifier look = DrawModifiers.background(SizeModifiers.size(BlankModifier.INSTANCE, size, size), shaded ? theme.shaded : lit ? theme.highlight : theme.surface,
                conflict || ring ? 2f : 1f, conflict ? theme.error : ring ? theme.primary : theme.outline, ring ? -1f : 0f);
        Layouts.column(ClickModifiers.clickable(look, tap, press), Arrangements.centered(0f), LayoutKeys.alignCenter, composer);
        // Digits are 45% of the cell, truncated: a 56 cell gets size 25.
        Screens.text(String.valueOf(number), null, shaded ? theme.onPrimary : 0L, (long) (size * 0.45f), FontWeights.bold, null, null, composer);
        composer.endGroup(true);
    }
}
