package unnamed;

import java.util.HashMap;

/**
 * Map base of the realm dictionary type (HeaderMap); entries are kept in memory.
 */
public class StringMapBase<K, V> extends HashMap<K, V> {
}
