/*
 * Joins two strings around a fragment's string form; any null argument appears as "null" through
 * string concatenation.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class StringConcatUtils {

    public final static String concat(String firstPart, Fragment fragment, String secondPart) {
        return firstPart + fragment + secondPart;
    }
}
