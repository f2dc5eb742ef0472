// Stand-in for kotlinx.coroutines' updateThreadContext/restoreThreadContext: the context a thread runs a coroutine in.
package unnamed;

public final class ThreadContextUtils {
    static final ThreadLocal<CoroutineContext> CURRENT = new ThreadLocal<>();

    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        CoroutineContext old = CURRENT.get();
        CURRENT.set(context);
        return old;
    }

    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
        CURRENT.set((CoroutineContext) oldState);
    }
}
