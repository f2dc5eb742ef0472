// Stand-in for androidx.window's WindowMetricsCalculator: the bounds an activity's window takes.
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface WindowBoundsCalculator {
    // The companion object the library logs through when a reflective read fails.
    WindowBoundsMode Companion = new WindowBoundsMode((byte) 7);

    Rect getWindowBounds(Activity activity);
}
