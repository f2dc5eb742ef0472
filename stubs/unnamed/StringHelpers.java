// Stand-in for the string templates Kotlin compiles to StringBuilder appends.
package unnamed;

public final class StringHelpers {
    public static String concat(String a, int b, String c) {
        return a + b + c;
    }

    public static String concatPair(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }
}
