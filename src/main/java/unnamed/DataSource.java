/*
 * Adapts a UiComposer to two roles. As an ItemSource it returns the composer's item list and
 * active flag. As a context element it sits under one shared static key, and lookup, removal and
 * combination are handed to SharedFunctions.
 */
package unnamed;

import java.util.List;

public final class DataSource implements ItemSource, ContextEntry {

    public static final ElementKey KEY = new ElementKey((byte) 23);
    public final UiComposer composer;

    public DataSource(UiComposer composer) {
        this.composer = composer;
    }

    @Override
    public final List getItems(Integer num) {
        return this.composer.itemList();
    }

    @Override
    public final boolean isActive() {
        return this.composer.active;
    }

    @Override
    public final ContextKey getKey() {
        return KEY;
    }

    @Override
    public final CoroutineContext get(ContextKey key) {
        return SharedFunctions.getElement(this, key);
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        return SharedFunctions.minusElement(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return SharedFunctions.plusElement(this, context);
    }

    @Override
    public final Object fold(BinaryFunction operation, Object initial) {
        return operation.invoke(initial, this);
    }
}
