// Stand-in for kotlin.coroutines.AbstractCoroutineContextElement: a context entry under the key it is given.
package unnamed;

public abstract class KeyedElement implements ContextEntry {
    private final ContextKey key;

    protected KeyedElement(ContextKey key) {
        this.key = key;
    }

    @Override
    public ContextKey getKey() {
        return key;
    }

    @Override
    public CoroutineContext get(ContextKey key) {
        return SharedFunctions.getElement(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return SharedFunctions.plusElement(this, context);
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        return SharedFunctions.minusElement(this, key);
    }

    @Override
    public Object fold(BinaryFunction operation, Object initial) {
        return operation.invoke(initial, this);
    }
}
