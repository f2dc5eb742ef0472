// Stand-in for Compose's platformFlingScrollFriction: the platform's scroll friction.
package unnamed;

import android.view.ViewConfiguration;

public final class Defaults {
    public static final float instance = ViewConfiguration.getScrollFriction();
}
