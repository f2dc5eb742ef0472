package unnamed;

import java.util.HashMap;

// Stand-in for Compose's PersistentCompositionLocalMap: the locals provided at a place.
public final class LocalsMap {
    public static final LocalsMap EMPTY = new LocalsMap(new HashMap());
    public final HashMap values;

    public LocalsMap(HashMap values) {
        this.values = values;
    }

    public Object get(LocalKey key) {
        return values.containsKey(key) ? values.get(key) : key.defaultValue;
    }

    public LocalsMap with(LocalKey key, Object value) {
        HashMap copy = new HashMap(values);
        copy.put(key, value);
        return new LocalsMap(copy);
    }
}
