// Stand-in for androidx.window's WindowMetricsCalculator for API 30 and up.
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public final class Api30WindowBounds implements WindowBoundsCalculator {
    public static final Api30WindowBounds INSTANCE = new Api30WindowBounds();

    @Override
    public Rect getWindowBounds(Activity activity) {
        return activity.getWindowManager().getCurrentWindowMetrics().getBounds();
    }
}
