package h.b;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in under its shrunk name: Dagger's MapBuilder (dagger.internal); a holds the entries in
 * the order they are put.
 */
public final class b<K, V> {
    public final Map<K, V> a;

    public b(int size) {
        a = new LinkedHashMap<>(size);
    }
}
