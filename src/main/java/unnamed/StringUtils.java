/*
 * Joins two strings with +, so a null turns into the text null.
 */
package unnamed;

public final class StringUtils {
    public static String concat(String $this$concat, String other) {
        return $this$concat + other;
    }
}
