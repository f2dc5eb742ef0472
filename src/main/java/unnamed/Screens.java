package unnamed;

import java.util.List;

/** The menu, help, scores and settings screens, and the dialogs over every screen (see UI.md). */
public final class Screens {
    public static void root(AppUi ui, UiComposer composer, int flags) {
        Screen screen = ui.vm.getScreen();
        composer.startGroup(100 + screen.ordinal());
        switch (screen) {
            case GAME:
                GameScreen.draw(ui, composer, 0);
                break;
            case HELP:
                help(ui, composer, 0);
                break;
            case SCORES:
                scores(ui, composer, 0);
                break;
            case SETTINGS:
                settings(ui, composer, 0);
                break;
            default:
                menu(ui, composer, 0);
                break;
        }
        composer.endGroup(false);
        dialogs(ui, screen, composer, 0);
    }

    static TriFunction kind(int kind) {
        return new ScreenActionLambda((byte) kind);
    }

    static TriFunction label(String text) {
        return new AppContent((byte) 1, text);
    }

    static ThemeData theme(UiComposer composer) {
        return (ThemeData) composer.read(ThemeLocals.current);
    }

    static void page(Arrangements arrangement, int alignment, UiComposer composer) {
        UiModifier modifier = DrawModifiers.background(SizeModifiers.fillMaxSize(BlankModifier.INSTANCE), theme(composer).background, 0f);
        Layouts.column(PaddingModifiers.paddingAxes(modifier, 16f, 16f, 0), arrangement, alignment, composer);
    }

    static void heading(String text, UiComposer composer) {
        TextViews.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, theme(composer).typography.headline, composer, 6, 0, 131070);
    }

    static void line(String text, UiComposer composer) {
        TextViews.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
    }

    static UiModifier wide() {
        return SizeModifiers.width(BlankModifier.INSTANCE, 260f);
    }

    static String clock(long seconds) {
        return seconds / 60 + ":" + String.format("%02d", seconds % 60);
    }

    static void menu(AppUi ui, UiComposer composer, int flags) {
        GameViewModel vm = ui.vm;
        page(Arrangements.centered(14f), LayoutKeys.alignCenter, composer);
        heading("Hitori", composer);
        Buttons.button(() -> ui.open(AppUi.PICK), true, wide(), kind(15), composer, 0);
        if (vm.lastResult.getValue() != null) {
            Buttons.button(ui::resume, true, wide(), kind(8), composer, 0);
        }
        Buttons.button(() -> vm.setScreen(Screen.HELP), true, wide(), kind(7), composer, 0);
        Buttons.button(() -> vm.setScreen(Screen.SCORES), true, wide(), label("Scores"), composer, 0);
        Buttons.button(() -> vm.setScreen(Screen.SETTINGS), true, wide(), label("Settings"), composer, 0);
        composer.endGroup(true);
    }

    static void help(AppUi ui, UiComposer composer, int flags) {
        page(Arrangements.spacedBy(8f), LayoutKeys.alignCenter, composer);
        Layouts.column(SizeModifiers.weight(SizeModifiers.fillMaxWidth(BlankModifier.INSTANCE), 1f), Arrangements.top, LayoutKeys.alignStart, composer);
        kind(19).invoke(PanelScope.INSTANCE, composer, 6);
        composer.endGroup(true);
        Buttons.button(() -> ui.vm.setScreen(Screen.MENU), true, wide(), kind(0), composer, 0);
        composer.endGroup(true);
    }

    static void scores(AppUi ui, UiComposer composer, int flags) {
        GameViewModel vm = ui.vm;
        List all = (List) vm.scores.getValue();
        page(Arrangements.spacedBy(8f), LayoutKeys.alignCenter, composer);
        heading("Scores", composer);
        UiModifier list = SizeModifiers.weight(SizeModifiers.fillMaxWidth(BlankModifier.INSTANCE), 1f);
        Layouts.column(ScrollSupport.verticalScroll(list, ScrollSupport.rememberScroll(composer)), Arrangements.top, LayoutKeys.alignStart, composer);
        for (Object d : GameDifficulty.ENTRIES) {
            for (Object k : ScoreKind.ENTRIES) {
                SharedFunctions.sectionTitle(((GameDifficulty) d).label + " – " + ((ScoreKind) k).label, composer, 6);
                List records = Matcher.collectMatches(all, (GameDifficulty) d, (ScoreKind) k);
                if (records.isEmpty()) {
                    line("No scores yet", composer);
                }
                for (int i = 0; i < records.size(); i++) {
                    ScoreRecord r = (ScoreRecord) records.get(i);
                    line((i + 1) + ".  " + r.score + " points   " + clock(r.time) + "   " + r.moves + " moves", composer);
                }
            }
        }
        composer.endGroup(true);
        Layouts.row(BlankModifier.INSTANCE, Arrangements.spacedBy(12f), LayoutKeys.alignMiddle, composer);
        Buttons.button(() -> ui.open(AppUi.CLEAR), !all.isEmpty(), BlankModifier.INSTANCE, kind(5), composer, 0);
        Buttons.button(() -> vm.setScreen(Screen.MENU), true, BlankModifier.INSTANCE, label("Back"), composer, 0);
        composer.endGroup(true);
        composer.endGroup(true);
    }

    static void settings(AppUi ui, UiComposer composer, int flags) {
        Settings s = ui.vm.getSettingsValue();
        page(Arrangements.spacedBy(4f), LayoutKeys.alignCenter, composer);
        heading("Settings", composer);
        String[] names = {"Circles", "Auto-circle next to shaded cells", "Mistake indicator", "Show rule breaks", "Line checks", "Haptics", "Keep screen on"};
        boolean[] values = {s.circles, s.autoCircle, s.indicator, s.conflicts, s.lineChecks, s.haptics, s.screenOn};
        for (int i = 0; i < names.length; i++) {
            int field = i;
            Switches.toggle(names[i], values[i], () -> ui.toggle(field), composer, 0);
        }
        Buttons.button(() -> ui.vm.setScreen(Screen.MENU), true, wide(), label("Back"), composer, 0);
        composer.endGroup(true);
    }

    static void dialogs(AppUi ui, Screen screen, UiComposer composer, int flags) {
        GameViewModel vm = ui.vm;
        int open = (Integer) ui.dialog.getValue();
        GameResult result = vm.getResult();
        Hint hint = (Hint) vm.hint.getValue();
        composer.startGroup(300 + open);
        if (open == AppUi.PICK) {
            int n = GameDifficulty.ENTRIES.size();
            TriFunction[] labels = new TriFunction[n + 1];
            Runnable[] actions = new Runnable[n + 1];
            for (int i = 0; i < n; i++) {
                GameDifficulty d = (GameDifficulty) GameDifficulty.ENTRIES.get(i);
                labels[i] = label(d.label);
                actions[i] = () -> ui.pick(d);
            }
            labels[n] = kind(18);
            actions[n] = ui::close;
            Dialogs.alert("Choose a difficulty", labels, actions, composer, 0);
        } else if (open == AppUi.CONFIRM) {
            Dialogs.alert("Your saved game will be lost.", new TriFunction[] {kind(17), kind(18)}, new Runnable[] {ui::startChosen, ui::close}, composer, 0);
        } else if (open == AppUi.BACK_TO_GREEN) {
            Dialogs.alert("Undo back to the last position without wrong marks?", new TriFunction[] {kind(4), kind(6)}, new Runnable[] {() -> {
                ui.close();
                vm.backToGreen();
            }, ui::close}, composer, 0);
        } else if (open == AppUi.NEW_PUZZLE) {
            Dialogs.alert("Start a new puzzle? This one will be lost.", new TriFunction[] {kind(11), kind(12)}, new Runnable[] {() -> {
                ui.close();
                vm.startNewGame(vm.getDifficulty());
            }, ui::close}, composer, 0);
        } else if (open == AppUi.CLEAR) {
            Dialogs.alert("Clear all scores?", new TriFunction[] {kind(20), kind(21)}, new Runnable[] {ui::clearScores, ui::close}, composer, 0);
        } else if (screen == Screen.GAME && result != null && ui.closedResult.getValue() != result) {
            StringBuilder text = new StringBuilder("Solved!\nScore: " + result.score + "\nTime: " + clock(result.time) + "\nMoves: " + result.moves);
            for (Object k : ScoreKind.ENTRIES) {
                if (result.ranks.get(k) != null) {
                    text.append("\nRank ").append(((ScoreKind) k).label.toLowerCase()).append(": #").append(result.ranks.get(k));
                }
            }
            Dialogs.alert(text.toString(), new TriFunction[] {kind(1), kind(2), kind(3)}, new Runnable[] {() -> vm.startNewGame(vm.getDifficulty()),
                    () -> vm.setScreen(Screen.MENU), () -> ui.closedResult.setValue(result)}, composer, 0);
        } else if (screen == Screen.GAME && hint != null) {
            Runnable ok = () -> vm.hint.setValue(null);
            Runnable green = () -> {
                vm.hint.setValue(null);
                vm.backToGreen();
            };
            Dialogs.alert(hint.text, hint.level == 0 ? new TriFunction[] {kind(14), kind(13)} : new TriFunction[] {kind(14)},
                    new Runnable[] {ok, green}, composer, 0);
        } else if (screen == Screen.GAME && vm.isPaused()) {
            Dialogs.alert("Paused", new TriFunction[] {kind(8), kind(9), kind(10)}, new Runnable[] {vm::togglePause,
                    () -> vm.startNewGame(vm.getDifficulty()), () -> vm.setScreen(Screen.MENU)}, composer, 0);
        }
        composer.endGroup(false);
    }
}
