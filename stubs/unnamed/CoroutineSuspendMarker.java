// Stand-in for kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED: what a suspending call returns when it will resume later.
package unnamed;

public final class CoroutineSuspendMarker {
    public static final Object COROUTINE_SUSPENDED = new Object();
}
