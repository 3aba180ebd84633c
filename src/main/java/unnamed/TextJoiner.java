/*
 * Joins prefix with the decimal text of value, so "n=" and -7 give "n=-7".
 */
package unnamed;

public final class TextJoiner {
   public static String concat(String prefix, long value) {
      return prefix + value;
   }
}
