// Stand-in for Kotlin's value-class equality of packed longs.
package unnamed;

public final class ValueCompare {
    public static boolean same(long a, long b) {
        return a == b;
    }
}
