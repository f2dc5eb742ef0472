/*
 * Renders whichever screen the model names, then at most one dialog over it. Every page opens a
 * column through page, and the screen closes it with endGroup(true), so each helper keeps its
 * opens and closes balanced. Buttons and dialogs get content either as plain text labels or as
 * numbered content lambdas from kind. Dialog choice follows a fixed priority, and AppUi holds the
 * state it reads: the open dialog number, the level awaiting confirmation and the last result
 * dismissed.
 */
package unnamed;

import java.util.List;

/** The menu, help, scores and settings screens, and the dialogs over every screen (see UI.md). */
public final class Screens {
    public static void root(AppUi ui, UiComposer composer, int flags) {
        Screen screen = ui.vm.getScreen();
        // Keying the group by 100 + ordinal gives each screen its own group, so switching screens
        // swaps whole subtrees.
        composer.startGroup(100 + screen.ordinal());
        switch (screen) {
            case GAME -> GameScreen.draw(ui, composer, 0);
            case HELP -> help(ui, composer, 0);
            case SCORES -> scores(ui, composer, 0);
            case SETTINGS -> settings(ui, composer, 0);
            default -> menu(ui, composer, 0);
        }
        composer.endGroup(false);
        // Drawn after the screen, so any alert sits over it.
        dialogs(ui, screen, composer, 0);
    }

    static TriFunction kind(int kind) {
        // The number is passed through unchanged as the lambda's kind byte.
        return new ScreenActionLambda((byte) kind);
    }

    static TriFunction label(String text) {
        return new AppContent((byte) 1, text);
    }

    static ThemeData theme(UiComposer composer) {
        return (ThemeData) composer.read(ThemeLocals.current);
    }

    static void text(String text, UiModifier modifier, long color, long size, FontWeight weight, Integer align, TextStyleSpec style, UiComposer composer) {
        // The remaining text parameters are filled with zero or false defaults.
        TextViews.text(text, modifier, color, size, weight, 0L, align, 0L, 0, false, 0, 0, style, composer, 6, 0, 0);
    }

    static void line(String text, UiComposer composer) {
        text(text, null, 0L, 0L, null, null, null, composer);
    }

    /** Opens a screen's column (closed by endGroup(true)), with its title when there is one. */
    static void page(String title, Arrangements arrangement, UiComposer composer) {
        // A full-size background with 16 padding on both axes; the caller's endGroup(true) closes
        // this column.
        UiModifier modifier = DrawModifiers.background(SizeModifiers.fillMaxSize(BlankModifier.INSTANCE), theme(composer).background, 0f, 0L, 0f);
        Layouts.column(PaddingModifiers.paddingAxes(modifier, 16f, 16f, 0), arrangement, LayoutKeys.alignCenter, composer);
        if (title != null) {
            text(title, null, 0L, 0L, null, null, theme(composer).typography.headline, composer);
        }
    }

    static void button(Runnable onClick, TriFunction content, UiComposer composer) {
        // Always enabled, with a fixed width of 260, so menu buttons line up.
        Buttons.button(onClick, true, SizeModifiers.width(BlankModifier.INSTANCE, 260f), content, composer, 0);
    }

    static String clock(long seconds) {
        // Minutes are not wrapped into hours: 125 gives "2:05" and 3600 gives "60:00".
        return seconds / 60 + ":" + String.format("%02d", seconds % 60);
    }

    static void menu(AppUi ui, UiComposer composer, int flags) {
        page("Hitori", Arrangements.centered(14f), composer);
        button(() -> ui.open(AppUi.PICK), kind(15), composer);
        if (ui.vm.savedGame.getValue() != null) {
            button(ui::resume, kind(8), composer);
        }
        button(() -> ui.vm.setScreen(Screen.HELP), kind(7), composer);
        button(() -> ui.vm.setScreen(Screen.SCORES), label("Scores"), composer);
        button(() -> ui.vm.setScreen(Screen.SETTINGS), label("Settings"), composer);
        composer.endGroup(true);
    }

    static void help(AppUi ui, UiComposer composer, int flags) {
        page(null, Arrangements.spacedBy(8f), composer);
        Layouts.column(SizeModifiers.weight(BlankModifier.INSTANCE, 1f), Arrangements.top, LayoutKeys.alignStart, composer);
        // The weighted column takes the leftover height, so the Back button stays at the bottom.
        kind(19).invoke(PanelScope.INSTANCE, composer, 6);
        composer.endGroup(true);
        button(() -> ui.vm.setScreen(Screen.MENU), kind(0), composer);
        composer.endGroup(true);
    }

    static void scores(AppUi ui, UiComposer composer, int flags) {
        // Read once and used both to fill the sections and to decide whether Clear is enabled.
        List all = (List) ui.vm.scores.getValue();
        page("Scores", Arrangements.spacedBy(8f), composer);
        UiModifier list = SizeModifiers.weight(SizeModifiers.fillMaxWidth(BlankModifier.INSTANCE), 1f);
        Layouts.column(ScrollSupport.verticalScroll(list, ScrollSupport.rememberScroll(composer)), Arrangements.top, LayoutKeys.alignStart, composer);
        // Eight sections, one per level and kind, each with up to ten lines.
        for (Object d : GameDifficulty.ENTRIES) {
            for (Object k : ScoreKind.ENTRIES) {
                SharedFunctions.sectionTitle(((GameDifficulty) d).label + " – " + ((ScoreKind) k).label, composer, 6);
                List records = Matcher.collectMatches(all, (GameDifficulty) d, (ScoreKind) k);
                if (records.isEmpty()) {
                    line("No scores yet", composer);
                }
                for (int i = 0; i < records.size(); i++) {
                    ScoreRecord r = (ScoreRecord) records.get(i);
                    // For example: "1.  240 points   4:05   31 moves".
                    line((i + 1) + ".  " + r.score + " points   " + clock(r.time) + "   " + r.moves + " moves", composer);
                }
            }
        }
        // Closes the scrolling list; the next two closes end the button row and then the page.
        composer.endGroup(true);
        Layouts.row(BlankModifier.INSTANCE, Arrangements.spacedBy(12f), LayoutKeys.alignMiddle, composer);
        Buttons.button(() -> ui.open(AppUi.CLEAR), !all.isEmpty(), BlankModifier.INSTANCE, kind(5), composer, 0);
        Buttons.button(() -> ui.vm.setScreen(Screen.MENU), true, BlankModifier.INSTANCE, label("Back"), composer, 0);
        composer.endGroup(true);
        composer.endGroup(true);
    }

    static void settings(AppUi ui, UiComposer composer, int flags) {
        page("Settings", Arrangements.spacedBy(4f), composer);
        String[] names = {"Circles", "Auto-circle next to shaded cells", "Mistake indicator", "Show rule breaks", "Line checks", "Haptics", "Keep screen on"};
        boolean[] values = AppUi.flags(ui.vm.getSettingsValue());
        for (int i = 0; i < names.length; i++) {
            // A per-iteration copy, because the lambda cannot capture the loop variable i.
            int field = i;
            Switches.toggle(names[i], values[i], () -> ui.toggle(field), composer, 0);
        }
        button(() -> ui.vm.setScreen(Screen.MENU), label("Back"), composer);
        composer.endGroup(true);
    }

    static TriFunction[] kinds(int... kinds) {
        TriFunction[] labels = new TriFunction[kinds.length];
        for (int i = 0; i < kinds.length; i++) {
            labels[i] = kind(kinds[i]);
        }
        return labels;
    }

    static void dialogs(AppUi ui, Screen screen, UiComposer composer, int flags) {
        GameViewModel vm = ui.vm;
        int open = (Integer) ui.dialog.getValue();
        GameResult result = vm.getResult();
        Hint hint = (Hint) vm.hint.getValue();
        Runnable close = ui::close;
        // Starts over at the current level, closing any open dialog first.
        Runnable again = () -> {
            ui.close();
            vm.startNewGame(vm.getDifficulty());
        };
        Runnable menu = () -> vm.setScreen(Screen.MENU);
        // The group key changes with the dialog number. The order below sets priority: an
        // explicitly opened dialog, then an unseen result, then a hint, then pause. The last three
        // apply only on the game screen.
        composer.startGroup(300 + open);
        if (open == AppUi.PICK) {
            // The four leading slots are placeholders overwritten in the loop; the fifth button
            // cancels.
            TriFunction[] labels = kinds(0, 0, 0, 0, 18);
            Runnable[] actions = new Runnable[] {null, null, null, null, close};
            for (int i = 0; i < 4; i++) {
                GameDifficulty d = (GameDifficulty) GameDifficulty.ENTRIES.get(i);
                labels[i] = label(d.label);
                actions[i] = () -> ui.pick(d);
            }
            Dialogs.alert("Choose a difficulty", labels, actions, composer, 0);
        } else if (open == AppUi.CONFIRM) {
            Dialogs.alert("Your saved game will be lost.", kinds(17, 18), new Runnable[] {ui::startChosen, close}, composer, 0);
        } else if (open == AppUi.BACK_TO_GREEN) {
            Dialogs.alert("Undo back to the last position without wrong marks?", kinds(4, 6), new Runnable[] {() -> {
                ui.close();
                vm.backToGreen();
            }, close}, composer, 0);
        } else if (open == AppUi.NEW_PUZZLE) {
            Dialogs.alert("Start a new puzzle? This one will be lost.", kinds(11, 12), new Runnable[] {again, close}, composer, 0);
        } else if (open == AppUi.CLEAR) {
            Dialogs.alert("Clear all scores?", kinds(20, 21), new Runnable[] {ui::clearScores, close}, composer, 0);
        } else if (screen == Screen.GAME && result != null && ui.closedResult.getValue() != result) {
            String text = "Solved!\nScore: " + result.score + "\nTime: " + clock(result.time) + "\nMoves: " + result.moves;
            for (Object k : ScoreKind.ENTRIES) {
                if (result.ranks.get(k) != null) {
                    // For example: "Rank by score: #3".
                    text += "\nRank " + ((ScoreKind) k).label.toLowerCase() + ": #" + result.ranks.get(k);
                }
            }
            Dialogs.alert(text, kinds(1, 2, 3), new Runnable[] {again, menu, () -> ui.closedResult.setValue(result)}, composer, 0);
        } else if (screen == Screen.GAME && hint != null) {
            // A level-0 hint gets a second button that also undoes back to green.
            Dialogs.alert(hint.text, hint.level == 0 ? kinds(14, 13) : kinds(14), new Runnable[] {() -> vm.hint.setValue(null), () -> {
                vm.hint.setValue(null);
                vm.backToGreen();
            }}, composer, 0);
        } else if (screen == Screen.GAME && vm.isPaused()) {
            // The buttons resume through togglePause, start a new game, or go to the menu.
            Dialogs.alert("Paused", kinds(8, 9, 10), new Runnable[] {vm::togglePause, again, menu}, composer, 0);
        }
        // Closes the group keyed 300 + open.
        composer.endGroup(false);
    }
}
