package unnamed;

/** The help page's example: a row 2 3 2 1 whose first 2 is shaded and whose neighbours are circled. */
public final class ExampleRow {
    public static void draw(UiComposer composer, int flags) {
        composer.startGroup(201);
        Layouts.row(PaddingModifiers.padding(BlankModifier.INSTANCE, 8f, 4f, 0f, 4f, 0), Arrangements.top, LayoutKeys.alignMiddle, composer);
        CellState[] marks = {CellState.SHADED, CellState.CIRCLED, CellState.CIRCLED, CellState.NONE};
        int[] numbers = {2, 3, 2, 1};
        for (int i = 0; i < numbers.length; i++) {
            GameScreen.cell(numbers[i], marks[i], false, false, 36f, null, null, composer);
        }
        composer.endGroup(true);
        composer.endGroup(false);
    }
}
