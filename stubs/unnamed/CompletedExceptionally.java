// Stand-in for kotlinx.coroutines' CompletedExceptionally: a job's failed final state; handled (0/1) is read through Unsafe at HANDLED_OFFSET.
package unnamed;

public final class CompletedExceptionally {
    public static final long HANDLED_OFFSET;

    static {
        try {
            HANDLED_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(CompletedExceptionally.class.getDeclaredField("handled"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public final Throwable cause;
    public volatile int handled;

    public CompletedExceptionally(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled ? 1 : 0;
    }
}
