/*
 * Robolectric tests that drive MainActivity through its rendered views. Each test opens a fresh
 * activity, taps views found by their text or sends raw touches to board cells, and waits with
 * Launch.settle. It then checks the GameViewModel, the visible texts, vibration or the stored
 * preferences. The cell helpers rely on the host's first child holding the board as its second
 * child, with one child group per board row.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppUiTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void open() throws Exception {
        // setup() takes the activity through create, start and resume; settle returns at once
        // unless a game screen is still waiting for its grid.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        Launch.settle(activity);
    }

    private GameViewModel vm() {
        return activity.viewModel;
    }

    private List<String> texts() {
        return Launch.texts(activity.hostView);
    }

    private void tap(String label) throws Exception {
        View view = Launch.find(activity.hostView, label);
        assertNotNull(label, view);
        Launch.tap(view);
        Launch.settle(activity);
    }

    private ViewGroup cell(int i) {
        // Index i maps to row i / n and column i % n, so on a 5-wide board cell 7 is row 1, column
        // 2.
        ViewGroup board = (ViewGroup) ((ViewGroup) activity.hostView.getChildAt(0)).getChildAt(1);
        int n = vm().getPuzzle().size;
        return (ViewGroup) ((ViewGroup) board.getChildAt(i / n)).getChildAt(i % n);
    }

    /** A finger down and up on the cell's centre, sent to the HostView. */
    private void tapCell(int i) throws Exception {
        int[] cell = new int[2];
        int[] host = new int[2];
        cell(i).getLocationInWindow(cell);
        activity.hostView.getLocationInWindow(host);
        // The cell's window position minus the host's gives its offset inside the host, and adding
        // half the cell's size aims at its centre, since dispatchTouchEvent takes host-local
        // coordinates.
        float x = cell[0] - host[0] + cell(i).getWidth() / 2f;
        float y = cell[1] - host[1] + cell(i).getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        activity.hostView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event keeps the down event's start time and point and comes 50 ms later.
        activity.hostView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Launch.settle(activity);
    }

    private CellState mark(int i) {
        return (CellState) vm().getGrid().cells.get(i);
    }

    private void newGame() throws Exception {
        tap("New game");
        tap("Easy");
    }

    private String stored(String key) {
        // Reads the raw map of the same private "hitori" preferences file the app writes; values
        // come back as strings, for example "false" for the circles switch.
        return (String) RuntimeEnvironment.getApplication().getSharedPreferences("hitori", Context.MODE_PRIVATE).getAll().get(key);
    }

    @Test
    public void menuShowsItsButtons() {
        // The expected order is the depth-first order of shown texts, so moving views around in
        // the layout changes this list.
        assertEquals(List.of("Hitori", "New game", "How to play", "Scores", "Settings"), texts());
    }

    @Test
    public void newGameAndADifficultyShowABoard() throws Exception {
        newGame();
        Puzzle puzzle = vm().getPuzzle();
        assertEquals(5, puzzle.size);
        for (int i = 0; i < 25; i++) {
            assertEquals(String.valueOf(puzzle.numbers[i]), ((TextView) cell(i).getChildAt(0)).getText().toString());
        }
        assertTrue(texts().containsAll(List.of("Easy", "0:00", "Hints left: 5", "Undo", "Redo", "Hint", "Pause", "New game")));
        // Starting a game sets FLAG_KEEP_SCREEN_ON on the activity window.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void tapsCycleTheMarksAndALongPressCircles() throws Exception {
        newGame();
        int c = 0;
        // Finds the first cell that the solution shades, so shading it is a right mark.
        while (!vm().getPuzzle().solution[c]) {
            c++;
        }
        tapCell(c);
        assertEquals(CellState.SHADED, mark(c));
        // A shaded cell draws its number in opaque white.
        assertEquals(0xFFFFFFFF, ((TextView) cell(c).getChildAt(0)).getCurrentTextColor());
        // A right mark is a short tick (a wrong one would be 80 ms).
        assertEquals(15, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
        tapCell(c);
        assertEquals(CellState.CIRCLED, mark(c));
        tapCell(c);
        assertEquals(CellState.NONE, mark(c));
        // A long press on an untouched cell goes straight to CIRCLED without passing through
        // SHADED.
        cell(c + 1).performLongClick();
        Launch.settle(activity);
        assertEquals(CellState.CIRCLED, mark(c + 1));
    }

    @Test
    public void theIndicatorTurnsRedOnAWrongMarkAndBackToGreenMends() throws Exception {
        newGame();
        int wrong = 0;
        // Finds the first cell that the solution leaves open, so shading it is a wrong mark.
        while (vm().getPuzzle().solution[wrong]) {
            wrong++;
        }
        tapCell(wrong);
        ThemeData theme = ThemeData.LIGHT;
        // Once a wrong mark is on the board, the indicator dot takes the light theme's error
        // colour.
        assertEquals(ThemeData.argb(theme.error), ((TextView) Launch.find(activity.hostView, "●")).getCurrentTextColor());
        tap("●");
        // After the dot is tapped, "Do it" clears the wrong mark and the dot turns to the success
        // colour.
        tap("Do it");
        assertEquals(CellState.NONE, mark(wrong));
        assertEquals(ThemeData.argb(theme.success), ((TextView) Launch.find(activity.hostView, "●")).getCurrentTextColor());
    }

    @Test
    public void pauseShowsThreeButtonsAndResumeReturns() throws Exception {
        newGame();
        tap("Pause");
        assertTrue(texts().containsAll(List.of("Paused", "Resume", "New puzzle (same level)", "Main menu (game is saved)")));
        tap("Resume");
        assertFalse(vm().isPaused());
        // Resume must disappear from the view once the pause overlay closes.
        assertFalse(texts().contains("Resume"));
    }

    @Test
    public void aScrollIsReplayedAsAMove() {
        int[] seen = {-1};
        // The listener records the action of whatever event the host sends again; resend re-sends
        // previousMotionEvent, and a stored scroll arrives as ACTION_MOVE.
        activity.hostView.setOnTouchListener((v, e) -> {
            seen[0] = e.getActionMasked();
            return true;
        });
        long now = SystemClock.uptimeMillis();
        activity.hostView.previousMotionEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_SCROLL, 5, 5, 0);
        activity.hostView.resend.run();
        assertEquals(MotionEvent.ACTION_MOVE, seen[0]);
    }

    @Test
    public void theHelpPageShowsTheRulesAndEveryDifficulty() throws Exception {
        tap("How to play");
        assertTrue(texts().contains("The rules"));
        for (GameDifficulty d : GameDifficulty.values()) {
            // Each line is bulletText's output: the bullet prefix, the label, a colon, the
            // description and a full stop.
            assertTrue(d.label, texts().contains("•  " + d.label + ": " + d.description + "."));
        }
        tap("Let's play");
        assertEquals(Screen.MENU, vm().getScreen());
    }

    @Test
    public void settingsAreStoredAndCirclesOffSkipsCircling() throws Exception {
        tap("Settings");
        tap("Circles");
        assertEquals("false", stored("circles"));
        // The Switch itself carries the "Circles" text, so find returns it, and its checked state
        // matches the stored "false".
        assertFalse(((android.widget.Switch) Launch.find(activity.hostView, "Circles")).isChecked());
        tap("Back");
        newGame();
        tapCell(0);
        // With circles off, the second tap takes the cell from SHADED back to NONE instead of on
        // to CIRCLED.
        tapCell(0);
        assertEquals(CellState.NONE, mark(0));
    }

    @Test
    public void aSolvedGameShowsItsScoreAndTheScoresScreenListsItUntilCleared() throws Exception {
        newGame();
        boolean[] solution = vm().getPuzzle().solution;
        int moves = 0;
        // Shades only the solution cells, counting one move per tap; the last tap completes the
        // puzzle.
        for (int i = 0; i < 25; i++) {
            if (solution[i]) {
                tapCell(i);
                moves++;
            }
        }
        // Easy, no time passed, no hints or wrong marks: (300 * 2 + 1000) * 1.
        assertTrue(texts().toString(), texts().get(texts().size() - 4).startsWith("Solved!\nScore: 1600\nTime: 0:00\nMoves: " + moves));
        tap("Main menu");
        tap("Scores");
        String line = "1.  1600 points   0:00   " + moves + " moves";
        // With a single stored record, its line is expected to appear exactly twice on the Scores
        // screen.
        assertEquals(2, texts().stream().filter(line::equals).count());
        tap("Clear");
        // The second tap hits the last shown "Clear", which find prefers, so the confirming button
        // is pressed.
        tap("Clear");
        assertFalse(texts().contains(line));
        // Clearing removes the scores key from the preferences entirely rather than leaving an
        // empty value.
        assertNull(stored("scores"));
    }

    @Test
    public void stoppingAndStartingAgainOffersResume() throws Exception {
        newGame();
        tapCell(0);
        // Destroys the activity and runs open() again, which builds a new activity over the same
        // preferences; the game must then be offered through Resume with its shaded mark intact.
        controller.pause().stop().destroy();
        open();
        tap("Resume");
        assertEquals(Screen.GAME, vm().getScreen());
        assertEquals(CellState.SHADED, mark(0));
    }
}
