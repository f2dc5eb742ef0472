/*
 * A single TriFunction that renders one of several fixed UI fragments, picked by the kind byte
 * given at construction. Most kinds emit one text label, two emit an icon, a spacer and a label,
 * and one emits a scrolling help page covering the puzzle rules, controls, scoring and techniques.
 * Each branch takes a scope, a UiComposer and an Integer of flags. It asks the composer whether to
 * run and otherwise tells it to skip, and it returns Unit.INSTANCE.
 */
package unnamed;

public final class ScreenActionLambda implements TriFunction {
    /**
     * Fixed at construction; invoke switches on it, with explicit branches for 0 through 20.
     */
    public final byte kind;

    public ScreenActionLambda(byte kind) {
        this.kind = kind;
    }

    /**
     * The arguments must match the branch: o is a LabelScope (a PanelScope for kind 19), o2 is a
     * UiComposer and o3 is a boxed Integer. Any other type throws ClassCastException, and a null
     * o3 throws NullPointerException when it is unboxed.
     */
    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        // Unit is the return value of every branch; the blank modifier feeds only the spacer width
        // in the icon branches.
        Unit unit = Unit.INSTANCE;
        BlankModifier modifier = BlankModifier.INSTANCE;
        switch (this.kind) {
            case 0:
                LabelScope scope = (LabelScope) o;
                UiComposer composer = (UiComposer) o2;
                // The composer check reads two things from flags: the 1 bit on its own, and the 1
                // and 16 bits together.
                int flags = ((Integer) o3).intValue();
                // getClass() is called only for its side effect: a null scope throws
                // NullPointerException here, before any UI is emitted.
                scope.getClass();
                // The second argument is false only when 16 is set and 1 is not. Flags 16 gives 16
                // & 17 = 16, so false, while flags 17 gives 17 and flags 0 gives 0, both true. The
                // first argument is flags & 1, so 0 or 1.
                if (composer.shouldRun(flags & 1, (flags & 17) != 16)) {
                    // Only the label string and the composer vary between the plain text branches;
                    // all other arguments are the same in each of them.
                    TextViews.text("Let's play", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    // When the check fails nothing is emitted, and skipRest is called on the
                    // composer instead.
                    composer.skipRest();
                }
                // Every branch returns Unit.INSTANCE; the result carries no data.
                return unit;
            case 1:
                LabelScope scope2 = (LabelScope) o;
                UiComposer composer2 = (UiComposer) o2;
                int flags2 = ((Integer) o3).intValue();
                scope2.getClass();
                if (composer2.shouldRun(flags2 & 1, (flags2 & 17) != 16)) {
                    TextViews.text("Next puzzle", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
                } else {
                    composer2.skipRest();
                }
                return unit;
            // Short Main menu label; kind 10 shows the longer variant that mentions the game is
            // saved.
            case 2:
                LabelScope scope3 = (LabelScope) o;
                UiComposer composer3 = (UiComposer) o2;
                int flags3 = ((Integer) o3).intValue();
                scope3.getClass();
                if (composer3.shouldRun(flags3 & 1, (flags3 & 17) != 16)) {
                    TextViews.text("Main menu", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262142);
                } else {
                    composer3.skipRest();
                }
                return unit;
            case 3:
                LabelScope scope4 = (LabelScope) o;
                UiComposer composer4 = (UiComposer) o2;
                int flags4 = ((Integer) o3).intValue();
                scope4.getClass();
                if (composer4.shouldRun(flags4 & 1, (flags4 & 17) != 16)) {
                    TextViews.text("Close", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 262142);
                } else {
                    composer4.skipRest();
                }
                return unit;
            case 4:
                LabelScope scope5 = (LabelScope) o;
                UiComposer composer5 = (UiComposer) o2;
                int flags5 = ((Integer) o3).intValue();
                scope5.getClass();
                if (composer5.shouldRun(flags5 & 1, (flags5 & 17) != 16)) {
                    TextViews.text("Do it", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 262142);
                } else {
                    composer5.skipRest();
                }
                return unit;
            // Clear appears here and again for kind 20; the two branches are identical apart from
            // the kind value.
            case 5:
                LabelScope scope6 = (LabelScope) o;
                UiComposer composer6 = (UiComposer) o2;
                int flags6 = ((Integer) o3).intValue();
                scope6.getClass();
                if (composer6.shouldRun(flags6 & 1, (flags6 & 17) != 16)) {
                    TextViews.text("Clear", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
                } else {
                    composer6.skipRest();
                }
                return unit;
            // Cancel is produced by kinds 6, 12 and 18 and by the default branch, so any of those
            // bytes gives the same output.
            case 6:
                LabelScope scope7 = (LabelScope) o;
                UiComposer composer7 = (UiComposer) o2;
                int flags7 = ((Integer) o3).intValue();
                scope7.getClass();
                if (composer7.shouldRun(flags7 & 1, (flags7 & 17) != 16)) {
                    TextViews.text("Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
                } else {
                    composer7.skipRest();
                }
                return unit;
            case 7:
                LabelScope scope8 = (LabelScope) o;
                UiComposer composer8 = (UiComposer) o2;
                int flags8 = ((Integer) o3).intValue();
                scope8.getClass();
                if (composer8.shouldRun(flags8 & 1, (flags8 & 17) != 16)) {
                    TextViews.text("How to play", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 262142);
                } else {
                    composer8.skipRest();
                }
                return unit;
            case 8:
                LabelScope scope9 = (LabelScope) o;
                UiComposer composer9 = (UiComposer) o2;
                int flags9 = ((Integer) o3).intValue();
                scope9.getClass();
                if (composer9.shouldRun(flags9 & 1, (flags9 & 17) != 16)) {
                    TextViews.text("Resume", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 262142);
                } else {
                    composer9.skipRest();
                }
                return unit;
            // Kind 9 differs from kind 11 only in the same-level note added to the label.
            case 9:
                LabelScope scope10 = (LabelScope) o;
                UiComposer composer10 = (UiComposer) o2;
                int flags10 = ((Integer) o3).intValue();
                scope10.getClass();
                if (composer10.shouldRun(flags10 & 1, (flags10 & 17) != 16)) {
                    TextViews.text("New puzzle (same level)", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 262142);
                } else {
                    composer10.skipRest();
                }
                return unit;
            case 10:
                LabelScope scope11 = (LabelScope) o;
                UiComposer composer11 = (UiComposer) o2;
                int flags11 = ((Integer) o3).intValue();
                scope11.getClass();
                if (composer11.shouldRun(flags11 & 1, (flags11 & 17) != 16)) {
                    TextViews.text("Main menu (game is saved)", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 262142);
                } else {
                    composer11.skipRest();
                }
                return unit;
            case 11:
                LabelScope scope12 = (LabelScope) o;
                UiComposer composer12 = (UiComposer) o2;
                int flags12 = ((Integer) o3).intValue();
                scope12.getClass();
                if (composer12.shouldRun(flags12 & 1, (flags12 & 17) != 16)) {
                    TextViews.text("New puzzle", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 262142);
                } else {
                    composer12.skipRest();
                }
                return unit;
            case 12:
                LabelScope scope13 = (LabelScope) o;
                UiComposer composer13 = (UiComposer) o2;
                int flags13 = ((Integer) o3).intValue();
                scope13.getClass();
                if (composer13.shouldRun(flags13 & 1, (flags13 & 17) != 16)) {
                    TextViews.text("Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 262142);
                } else {
                    composer13.skipRest();
                }
                return unit;
            case 13:
                LabelScope scope14 = (LabelScope) o;
                UiComposer composer14 = (UiComposer) o2;
                int flags14 = ((Integer) o3).intValue();
                scope14.getClass();
                if (composer14.shouldRun(flags14 & 1, (flags14 & 17) != 16)) {
                    TextViews.text("Back to green", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 262142);
                } else {
                    composer14.skipRest();
                }
                return unit;
            case 14:
                LabelScope scope15 = (LabelScope) o;
                UiComposer composer15 = (UiComposer) o2;
                int flags15 = ((Integer) o3).intValue();
                scope15.getClass();
                if (composer15.shouldRun(flags15 & 1, (flags15 & 17) != 16)) {
                    TextViews.text("OK", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 262142);
                } else {
                    composer15.skipRest();
                }
                return unit;
            // Kinds 15 and 16 both draw the new-game icon, a spacer and a New game label. Only
            // this one passes FontWeights.bold, and its text call ends with a different pair of
            // integers than kind 16.
            case 15:
                LabelScope scope16 = (LabelScope) o;
                UiComposer composer16 = (UiComposer) o2;
                int flags16 = ((Integer) o3).intValue();
                scope16.getClass();
                if (composer16.shouldRun(flags16 & 1, (flags16 & 17) != 16)) {
                    // The icon comes from AppIcons.newGameIcon.getValue(), cast to VectorIcon; a
                    // value of any other type throws ClassCastException.
                    IconViews.icon((VectorIcon) AppIcons.newGameIcon.getValue(), null, null, 0, composer16, 48, 12);
                    // A spacer of width 8, built on the blank modifier, separates the icon from
                    // the label.
                    Spacers.spacer(composer16, SizeModifiers.width(modifier, 8));
                    TextViews.text("New game", null, 0, 0, FontWeights.bold, 0, null, 0, 0, false, 0, 0, null, composer16, 1572870, 0, 262078);
                } else {
                    composer16.skipRest();
                }
                return unit;
            // Same layout as kind 15, but the label keeps the default weight.
            case 16:
                LabelScope scope17 = (LabelScope) o;
                UiComposer composer17 = (UiComposer) o2;
                int flags17 = ((Integer) o3).intValue();
                scope17.getClass();
                if (composer17.shouldRun(flags17 & 1, (flags17 & 17) != 16)) {
                    IconViews.icon((VectorIcon) AppIcons.newGameIcon.getValue(), null, null, 0, composer17, 48, 12);
                    Spacers.spacer(composer17, SizeModifiers.width(modifier, 8));
                    TextViews.text("New game", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer17, 6, 0, 262142);
                } else {
                    composer17.skipRest();
                }
                return unit;
            case 17:
                LabelScope scope18 = (LabelScope) o;
                UiComposer composer18 = (UiComposer) o2;
                int flags18 = ((Integer) o3).intValue();
                scope18.getClass();
                if (composer18.shouldRun(flags18 & 1, (flags18 & 17) != 16)) {
                    TextViews.text("Start new game", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 262142);
                } else {
                    composer18.skipRest();
                }
                return unit;
            case 18:
                LabelScope scope19 = (LabelScope) o;
                UiComposer composer19 = (UiComposer) o2;
                int flags19 = ((Integer) o3).intValue();
                scope19.getClass();
                if (composer19.shouldRun(flags19 & 1, (flags19 & 17) != 16)) {
                    TextViews.text("Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 6, 0, 262142);
                } else {
                    composer19.skipRest();
                }
                return unit;
            // The help-page branch, the only one that casts o to PanelScope, so callers using kind
            // 19 must pass a PanelScope rather than a LabelScope.
            case 19:
                PanelScope panelScope = (PanelScope) o;
                UiComposer composer20 = (UiComposer) o2;
                int flags20 = ((Integer) o3).intValue();
                panelScope.getClass();
                if (composer20.shouldRun(flags20 & 1, (flags20 & 17) != 16)) {
                    // rememberScroll receives the composer, and the ScrollPosition it returns
                    // feeds verticalScroll below.
                    ScrollPosition scrollPosition = ScrollSupport.rememberScroll(composer20);
                    BlankModifier baseModifier = BlankModifier.INSTANCE;
                    // The modifier chain is built inside-out: first verticalScroll on the blank
                    // modifier, then paddingAxes with 20 and 0, then padding with the values 0, 0,
                    // 0 and 32.
                    UiModifier columnModifier = PaddingModifiers.padding(PaddingModifiers.paddingAxes(ScrollSupport.verticalScroll(baseModifier, scrollPosition), 20.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 32.0f, 7);
                    // Column layout policy from top arrangement and start alignment.
                    LayoutPolicy policy = ColumnPolicies.create(Arrangements.top, LayoutKeys.alignStart, composer20, 0);
                    // The key hash, the locals map and the materialized modifier are all computed
                    // before startNode, and are written into the node just after it is emitted.
                    int keyHash = Long.hashCode(composer20.keyHash);
                    LocalsMap locals = composer20.locals();
                    UiModifier materialized = CommonUtils.materialize(composer20, columnModifier);
                    // Emit the column node, creating it on first composition
                    composer20.startNode();
                    if (composer20.inserting) {
                        composer20.createNode(NodeFactories.layoutNode);
                    } else {
                        composer20.reuseNode();
                    }
                    // Policy, locals, key hash and modifier are pushed through NodeUpdater.set
                    // with their LayoutKeys setters. syncKeyHash is called right after the key
                    // hash is set and before the modifier.
                    NodeUpdater.set(LayoutKeys.setPolicy, composer20, policy);
                    NodeUpdater.set(LayoutKeys.setLocals, composer20, locals);
                    NodeUpdater.set(LayoutKeys.setKeyHash, composer20, Integer.valueOf(keyHash));
                    NodeUpdater.syncKeyHash(composer20);
                    NodeUpdater.set(LayoutKeys.setModifier, composer20, materialized);
                    // The theme is read from the composer twice through this same key: body
                    // typography for the intro line and label typography for the example heading.
                    LocalKey themeKey = ThemeLocals.current;
                    TextViews.text("Shade some of the numbers so that three rules hold:", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, ((ThemeData) composer20.read(themeKey)).typography.body, composer20, 6, 0, 131070);
                    // The Rules, Controls, Helpers, Difficulty, Points and Solving techniques
                    // sections each start with sectionTitle and continue with bulletText calls.
                    // Controls also ends with an example heading and the example row.
                    SharedFunctions.sectionTitle("The rules", composer20, 6);
                    SharedFunctions.bulletText("No number may appear more than once in a row or column among the white (unshaded) cells.", composer20, 6);
                    SharedFunctions.bulletText("Shaded cells may not touch each other side by side. Touching at a corner is fine.", composer20, 6);
                    SharedFunctions.bulletText("All white cells must be connected in one area (moving up, down, left or right).", composer20, 6);
                    SharedFunctions.bulletText("Every puzzle has exactly one solution and can be solved by logic alone – no guessing needed.", composer20, 6);
                    SharedFunctions.sectionTitle("Controls", composer20, 6);
                    SharedFunctions.bulletText("Tap a number to shade it. Tap again to circle it, a third time to clear it.", composer20, 6);
                    SharedFunctions.bulletText("Hold a number to circle it straight away. A circle means: \"this one stays white\".", composer20, 6);
                    SharedFunctions.bulletText("Circles are optional, but they make the next deductions much easier to see.", composer20, 6);
                    TextStyleSpec labelStyle = ((ThemeData) composer20.read(themeKey)).typography.label;
                    TextViews.text("Example row:", PaddingModifiers.padding(baseModifier, 0.0f, 6.0f, 0.0f, 0.0f, 13), 0, 0, null, 0, null, 0, 0, false, 0, 0, labelStyle, composer20, 54, 0, 131068);
                    // ExampleRow.draw renders the sample row between the Controls and Helpers
                    // sections.
                    ExampleRow.draw(composer20, 0);
                    SharedFunctions.sectionTitle("Helpers", composer20, 6);
                    SharedFunctions.bulletText("Green dot: all your marks agree with the solution. Red: at least one mark is wrong. Tap the dot to jump back to the last green position.", composer20, 6);
                    SharedFunctions.bulletText("A green check next to a row or column means it has no duplicates left.", composer20, 6);
                    SharedFunctions.bulletText("Red outlines show rule breaks: touching shaded cells or the same circled number twice in a line.", composer20, 6);
                    SharedFunctions.bulletText("Hints explain the next logical step, or point out a wrong mark.", composer20, 6);
                    SharedFunctions.sectionTitle("Difficulty", composer20, 6);
                    // The difficulty bullets get their own group, opened with a fixed key and
                    // closed with endGroup(false) once the loop ends.
                    composer20.startGroup(-359307195);
                    EntryList difficulties = GameDifficulty.ENTRIES;
                    // Walks the GameDifficulty entries in list order and emits one bullet per
                    // entry: an entry with label X and description Y yields "X: Y.". These bullets
                    // pass 0 rather than 6 as the trailing argument.
                    EnumIterator iterator = new EnumIterator(difficulties, (byte) 0);
                    while (iterator.hasNext()) {
                        GameDifficulty difficulty = (GameDifficulty) iterator.next();
                        SharedFunctions.bulletText(difficulty.label + ": " + difficulty.description + ".", composer20, 0);
                    }
                    composer20.endGroup(false);
                    SharedFunctions.sectionTitle("Points", composer20, 6);
                    // The scoring text is fixed here; nothing in this branch computes these
                    // numbers.
                    SharedFunctions.bulletText("A solved puzzle is worth 1000 points, plus 2 points for every second under the target time.", composer20, 0);
                    SharedFunctions.bulletText("Each hint costs 150 points, each wrong mark 50 points (also when you undo it).", composer20, 0);
                    // Worked example from the stated rules: a Medium puzzle solved 30 seconds
                    // under target with one hint scores (1000 + 60 − 150) × 2 = 1820.
                    SharedFunctions.bulletText("Everything is multiplied by the difficulty: Easy ×1, Medium ×2, Hard ×3, Expert ×4.", composer20, 6);
                    SharedFunctions.sectionTitle("Solving techniques", composer20, 6);
                    SharedFunctions.bulletText("Next to a shaded cell: all neighbors stay white – circle them.", composer20, 6);
                    SharedFunctions.bulletText("Circled number: every other copy of it in the same row and column must be shaded.", composer20, 6);
                    SharedFunctions.bulletText("Sandwich: in A B A, the middle B stays white (one of the As gets shaded and would touch it).", composer20, 6);
                    SharedFunctions.bulletText("Pair: in a line with A A side by side plus another A, that third A must be shaded.", composer20, 6);
                    SharedFunctions.bulletText("No duplicates left: a number that no longer has a twin in its row or column stays white.", composer20, 6);
                    SharedFunctions.bulletText("Connectivity: if shading a cell would cut off part of the white area, it must stay white.", composer20, 6);
                    SharedFunctions.bulletText("Corners: a shaded cell in a corner needs its two neighbors white, which often settles a lot.", composer20, 6);
                    SharedFunctions.bulletText("Stuck? Pick a cell and imagine it shaded. If that soon breaks a rule, it must be white (and vice versa).", composer20, 6);
                    // endGroup(true) is the final close for this branch, issued after the
                    // difficulty group has already been closed with false.
                    composer20.endGroup(true);
                } else {
                    // As in the label branches, a failed check skips the whole page.
                    composer20.skipRest();
                }
                return unit;
            case 20:
                LabelScope scope21 = (LabelScope) o;
                UiComposer composer21 = (UiComposer) o2;
                int flags21 = ((Integer) o3).intValue();
                scope21.getClass();
                if (composer21.shouldRun(flags21 & 1, (flags21 & 17) != 16)) {
                    TextViews.text("Clear", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 6, 0, 262142);
                } else {
                    composer21.skipRest();
                }
                return unit;
            // Any kind outside 0 to 20, negative bytes included, lands here and shows Cancel.
            default:
                LabelScope scope22 = (LabelScope) o;
                UiComposer composer22 = (UiComposer) o2;
                int flags22 = ((Integer) o3).intValue();
                scope22.getClass();
                if (composer22.shouldRun(flags22 & 1, (flags22 & 17) != 16)) {
                    TextViews.text("Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 262142);
                } else {
                    composer22.skipRest();
                }
                return unit;
        }
    }
}
