// Stand-in for Kotlin's CombinedContext and EmptyCoroutineContext: entries, one per key, in the order added.
package unnamed;

import java.util.LinkedHashMap;

public final class CombinedContext implements CoroutineContext {
    public static final CombinedContext EMPTY = new CombinedContext(new LinkedHashMap<>());
    private final LinkedHashMap<ContextKey, ContextEntry> entries;

    private CombinedContext(LinkedHashMap<ContextKey, ContextEntry> entries) {
        this.entries = entries;
    }

    static CoroutineContext of(LinkedHashMap<ContextKey, ContextEntry> entries) {
        if (entries.isEmpty()) return EMPTY;
        return entries.size() == 1 ? entries.values().iterator().next() : new CombinedContext(entries);
    }

    @Override
    public CoroutineContext get(ContextKey key) {
        return entries.get(key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return SharedFunctions.plusElement(this, context);
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        // Removing an absent key still yields a new context, unlike Kotlin, which returns the same
        // context.
        LinkedHashMap<ContextKey, ContextEntry> rest = new LinkedHashMap<>(entries);
        rest.remove(key);
        return of(rest);
    }

    @Override
    public Object fold(BinaryFunction operation, Object initial) {
        Object acc = initial;
        for (ContextEntry entry : entries.values()) acc = operation.invoke(acc, entry);
        return acc;
    }
}
