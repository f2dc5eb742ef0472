// Stand-in for androidx.window's density lookup: pixels per dp of a context's display.
package unnamed;

import android.content.Context;

public interface DensitySource {
    float getDensity(Context context);
}
