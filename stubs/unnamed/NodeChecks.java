// Stand-in for Compose's checkPrecondition/composeRuntimeError: throws IllegalStateException.
package unnamed;

public final class NodeChecks {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
