// Stand-in for Compose's requirePrecondition: throws IllegalArgumentException.
package unnamed;

public final class GeometryChecks {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
