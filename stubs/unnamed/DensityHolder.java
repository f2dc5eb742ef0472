// Stand-in for Compose's FlingCalculator: the density gives the fling deceleration.
package unnamed;

public final class DensityHolder {
    public final float deceleration;

    public DensityHolder(float friction, ScreenDensity density) {
        // Gravity (m/s^2) * inches per metre * pixels per inch * 0.84, as the platform's scroller.
        this.deceleration = 9.80665f * 39.37f * density.density() * 160f * 0.84f;
    }
}
