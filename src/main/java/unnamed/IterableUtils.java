/*
 * Returns the size of a Collection, or defaultValue for any other iterable, which is not
 * traversed.
 */
package unnamed;

import java.util.Collection;

import unnamed.StringResources;

public class IterableUtils {
    public static final <T> int sizeOrDefault(Iterable<? extends T> iterable, int defaultValue) {
        NullChecks.checkParameterNotNull(iterable, StringResources.get(7839));
        if (iterable instanceof Collection) {
            defaultValue = ((Collection) iterable).size();
        }

        return defaultValue;
    }
}
