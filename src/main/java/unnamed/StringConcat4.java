/*
 * Returns a new StringBuilder holding both strings joined in order.
 */
package unnamed;

public final class StringConcat4 {
    public static StringBuilder concat(String str1, String str2) {
        return new StringBuilder().append(str1).append(str2);
    }
}
