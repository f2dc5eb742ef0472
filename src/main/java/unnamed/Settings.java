/*
 * Immutable bundle of seven boolean game preferences handed around as one value; GameViewModelTest
 * passes one to setSettings and then reads autoCircle back from a fresh model over the same store.
 */
package unnamed;

public final class Settings {
    public final boolean circles;
    public final boolean autoCircle;
    public final boolean indicator;
    public final boolean conflicts;
    public final boolean lineChecks;
    public final boolean haptics;
    public final boolean screenOn;

    /**
     * The tests pass all seven flags by position in this order, so reordering the parameters would
     * silently swap settings.
     */
    public Settings(boolean circles, boolean autoCircle, boolean indicator, boolean conflicts, boolean lineChecks, boolean haptics, boolean screenOn) {
        this.circles = circles;
        this.autoCircle = autoCircle;
        this.indicator = indicator;
        this.conflicts = conflicts;
        this.lineChecks = lineChecks;
        this.haptics = haptics;
        this.screenOn = screenOn;
    }
}
