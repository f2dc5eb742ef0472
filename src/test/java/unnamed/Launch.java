/*
 * Lets Robolectric tests drive the app's views by their text. settle drains main-thread work,
 * texts and find walk the view tree depth first, and tap climbs to a clickable ancestor. start()
 * chains these over the labels property, and AppUiTest reuses the static helpers.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: mvn -q -B test -Dtest=Launch -Dlabels='New game,Easy' taps the views showing
 * each label in turn, prints the visible texts after each step and saves target/hitori.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class Launch {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        settle(activity);
        System.out.println("start: " + texts(root));
        // Blank entries, including the one an unset property gives, are skipped, and labels are
        // trimmed, so spaces after commas are fine.
        for (String label : System.getProperty("labels", "").split(",")) {
            if (label.isBlank()) {
                continue;
            }
            View view = find(root, label.trim());
            if (view == null) {
                throw new AssertionError("nothing shows \"" + label.trim() + "\"");
            }
            tap(view);
            settle(activity);
            System.out.println(label.trim() + ": " + texts(root));
        }
        // Draws the laid-out decor view into an ARGB bitmap of the same size; native graphics mode
        // makes this real pixel output.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/hitori.png");
        // Creates target if it is missing so that the stream can open.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }

    /** Runs the main thread's due work until no puzzle is being made (that happens on a pool thread). */
    static void settle(MainActivity activity) throws InterruptedException {
        // Runs up to 400 rounds of 25 ms, about ten seconds, and stops as soon as the screen isn't
        // GAME or the game's grid exists.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (activity.viewModel.getScreen() != Screen.GAME || activity.viewModel.getGrid() != null) {
                break;
            }
            Thread.sleep(25);
        }
        // One more idle runs work posted by the last change, including when the loop ran out of
        // rounds.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Only shown, non-empty TextViews count, and a view's own text comes before its
        // children's, which gives depth-first order.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The last shown view with this text, so a dialog's button wins over the screen below it. */
    static View find(View view, String text) {
        // A match deeper in or later in the tree overwrites this one, because each non-null child
        // result replaces found.
        View found = view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().equals(text) ? view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View inner = find(((ViewGroup) view).getChildAt(i), text);
                found = inner != null ? inner : found;
            }
        }
        return found;
    }

    static void tap(View view) {
        // Climbs from a text view to its first clickable ancestor; if none is clickable, it clicks
        // the topmost view it reached.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
