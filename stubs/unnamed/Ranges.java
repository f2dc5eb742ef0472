// Stand-in for Kotlin's `until` (RangesKt.until).
package unnamed;

public final class Ranges {
    public static IntRange until(int from, int to) {
        return new IntRange(from, to - 1);
    }
}
