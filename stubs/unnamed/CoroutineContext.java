// Stand-in for kotlin.coroutines.CoroutineContext: an indexed set of entries, one per key.
package unnamed;

public interface CoroutineContext {
    CoroutineContext get(ContextKey key);

    CoroutineContext plus(CoroutineContext context);

    CoroutineContext minusKey(ContextKey key);

    Object fold(BinaryFunction operation, Object initial);
}
