package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * Sizing and copying helpers for hash maps.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /**
     * Initial capacity that holds expectedSize entries without a resize at the default load factor.
     */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) ((float) expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static int capacityFor(int expectedSize) {
        return mapCapacity(expectedSize);
    }

    /**
     * Read-only copy of a map that holds exactly one entry.
     */
    public static <K, V> Map<K, V> singletonMap(Map<? extends K, ? extends V> map) {
        Map.Entry<? extends K, ? extends V> entry = map.entrySet().iterator().next();
        return Collections.singletonMap(entry.getKey(), entry.getValue());
    }
}
