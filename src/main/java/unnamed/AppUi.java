package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.ArrayList;

/** The screens' own state (the open dialog, the difficulty waiting to be confirmed, the result closed) and their actions. */
public final class AppUi {
    public static final int PICK = 1, CONFIRM = 2, BACK_TO_GREEN = 3, NEW_PUZZLE = 4, CLEAR = 5;
    public final GameViewModel vm;
    public final Activity activity;
    public final MutableState dialog = StateFactory.stateOf(0);
    public GameDifficulty choice;
    public final MutableState closedResult = StateFactory.stateOf(null);

    public AppUi(GameViewModel vm, Activity activity) {
        this.vm = vm;
        this.activity = activity;
    }

    public void open(int which) {
        dialog.setValue(which);
    }

    public void close() {
        dialog.setValue(0);
    }

    /** With a saved game, asks first; else starts the game. */
    public void pick(GameDifficulty difficulty) {
        choice = difficulty;
        if (vm.savedGame.getValue() != null) {
            open(CONFIRM);
        } else {
            startChosen();
        }
    }

    public void startChosen() {
        close();
        vm.startNewGame(choice);
    }

    public void resume() {
        SavedGame game = (SavedGame) vm.savedGame.getValue();
        vm.setPaused(false);
        vm.hint.setValue(null);
        vm.restoreState(game.difficulty, game.board, game.marks, game.undoHistory, game.redoHistory, game.elapsedTime, game.hintCount, game.mistakeCount, game.errorCount);
        vm.setScreen(Screen.GAME);
    }

    /** A tap cycles NONE → SHADED → CIRCLED → NONE, skipping CIRCLED when circles are off. */
    public void tap(int cell) {
        if (vm.isInputLocked()) {
            return;
        }
        CellState now = (CellState) vm.getGrid().cells.get(cell);
        vm.placeValue(cell, now == CellState.NONE ? CellState.SHADED
                : now == CellState.SHADED && vm.getSettingsValue().circles ? CellState.CIRCLED : CellState.NONE);
    }

    public void press(int cell) {
        if (!vm.isInputLocked()) {
            vm.placeValue(cell, CellState.CIRCLED);
        }
    }

    public void clearScores() {
        close();
        ((SharedPreferences) ((TaggedHolder) vm.store.payload).payload).edit().remove("scores").apply();
        vm.scores.setValue(new ArrayList());
    }

    /** The seven settings in Settings' field order. */
    public static boolean[] flags(Settings s) {
        return new boolean[] {s.circles, s.autoCircle, s.indicator, s.conflicts, s.lineChecks, s.haptics, s.screenOn};
    }

    /** Flips one of the seven settings. */
    public void toggle(int field) {
        boolean[] f = flags(vm.getSettingsValue());
        f[field] = !f[field];
        vm.setSettings(new Settings(f[0], f[1], f[2], f[3], f[4], f[5], f[6]));
    }
}
