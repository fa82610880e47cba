package maps;

import java.util.Map;

public final class MapHelpers {
    /** Puts the entry into the map. */
    public static <K, V> void putEntry(Map<K, V> map, K key, V value) {
        map.put(key, value);
    }
}
