/*
 * Appends an int and then a string to the given builder and returns its whole text, including
 * anything appended before.
 */
package unnamed;

public final class TextBuilder {
    public static String appendPair(StringBuilder builder, int firstArg, String secondArg) {
        builder.append(firstArg);
        builder.append(secondArg);
        return builder.toString();
    }
}
