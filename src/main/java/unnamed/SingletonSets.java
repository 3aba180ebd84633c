/*
 * Wraps one value, null included, in an immutable one-element set from Collections.singleton.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

import unnamed.StringResources;

public class SingletonSets {
    public static final <T> Set<T> singleton(T value) {
        Set<T> set = Collections.singleton(value);
        NullChecks.checkNotNullFormatted(set, StringResources.get(1912));
        return set;
    }
}
