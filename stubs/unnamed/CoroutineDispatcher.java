// Stand-in for kotlinx.coroutines.CoroutineDispatcher (a ContinuationInterceptor): the context entry that says where a coroutine runs.
package unnamed;

public abstract class CoroutineDispatcher extends KeyedElement {
    public static final ElementKey KEY = new ElementKey((byte) 1);

    protected CoroutineDispatcher() {
        super(KEY);
    }

    public boolean isDispatchNeeded(CoroutineContext context) {
        return true;
    }

    public abstract void dispatch(CoroutineContext context, Runnable block);
}
