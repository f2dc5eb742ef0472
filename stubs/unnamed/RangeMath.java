// Stand-in for Kotlin's coerceIn on ints.
package unnamed;

public final class RangeMath {
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
