/*
 * Static helpers that join three or five strings in order with +, so a null argument appears as
 * "null".
 */
package unnamed;

public final class StringConcat5 {
    public static String concat(String prefix, String middle, String suffix) {
        return prefix + middle + suffix;
    }

    public static String concat(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }
}
