// Stand-in for Kotlin's NoWhenBranchMatchedException thrown on an unknown CoroutineStart.
package unnamed;

public final class CoroutineErrors {
    public static void throwInvalidStart() {
        throw new IllegalStateException("Unknown CoroutineStart");
    }
}
