/*
 * On class load, sets MARKER to 0 and builds a stack frame named after LoaderCallback with a
 * "_COROUTINE." prefix. It then resolves two canonical class names, each with a fixed fallback
 * name used when the lookup fails.
 */
package unnamed;

public abstract class CoroutineDebug {
    public static final int MARKER;

    static {
        MARKER = 0;
        Throwable e = new Exception();
        String name = LoaderCallback.class.getSimpleName();
        // Index 0 is the frame of this static initializer, where the exception was created, so the
        // file name and line number come from here.
        StackTraceElement stackTraceElement = e.getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(name), "_", stackTraceElement.getFileName(), stackTraceElement.getLineNumber());
        Object canonicalName;
        try {
            canonicalName = SuspendLambda.class.getCanonicalName();
        } catch (Throwable th) {
            // A lookup that throws is wrapped in FailureResult, and the ternary below then takes
            // the literal name whenever ResultUtils.exceptionOrNull returns non-null.
            canonicalName = new FailureResult(th);
        }
        String baseContinuationName = (String) (ResultUtils.exceptionOrNull(canonicalName) != null
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : canonicalName);
        Object canonicalName2;
        try {
            canonicalName2 = CoroutineDebug.class.getCanonicalName();
        } catch (Throwable th2) {
            canonicalName2 = new FailureResult(th2);
        }
        String recoveryName = (String) (ResultUtils.exceptionOrNull(canonicalName2) != null
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : canonicalName2);
    }
}
