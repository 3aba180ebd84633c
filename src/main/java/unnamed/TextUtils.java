/*
 * Tells whether a character sequence is null or has zero length.
 */
package unnamed;

public final class TextUtils {
    public static boolean isNullOrEmpty(CharSequence chars) {
        return chars == null || chars.length() == 0;
    }
}
