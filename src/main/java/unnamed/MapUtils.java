/*
 * Puts four integer-keyed string entries into the map in argument order. On a repeated key the
 * later value replaces the earlier one, and the entry keeps the position of its first put.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MapUtils {
    public static void putFourEntries(int firstKey, LinkedHashMap map, String firstValue, int secondKey, String secondValue, int thirdKey, String thirdValue, int fourthKey, String fourthValue) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        map.put(thirdKey, thirdValue);
        map.put(fourthKey, fourthValue);
    }
}
