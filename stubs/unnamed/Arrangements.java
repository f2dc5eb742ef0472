package unnamed;

import android.view.Gravity;

// Stand-in for Compose's Arrangement: where children go along the main axis and the gap (dp).
public final class Arrangements {
    public static final Arrangements top = new Arrangements(Gravity.TOP, 0f);
    public final int gravity;
    public final float spacing;

    public Arrangements(int gravity, float spacing) {
        this.gravity = gravity;
        this.spacing = spacing;
    }

    public static Arrangements spacedBy(float spacing) {
        return new Arrangements(Gravity.NO_GRAVITY, spacing);
    }

    public static Arrangements centered(float spacing) {
        return new Arrangements(Gravity.CENTER, spacing);
    }
}
