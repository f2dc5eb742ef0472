// Stand-in for kotlin.ResultKt.throwOnFailure.
package unnamed;

public final class ResultChecks {
    public static void throwOnFailure(Object result) {
        if (result instanceof FailureResult) {
            throw ResultChecks.<RuntimeException>sneaky(((FailureResult) result).exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
