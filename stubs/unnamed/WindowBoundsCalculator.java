// Stand-in for androidx.window's WindowMetricsCalculator: the bounds an activity's window takes.
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface WindowBoundsCalculator {
    Rect getWindowBounds(Activity activity);
}
