/*
 * Appends four strings to the builder in argument order; a null argument appends the text null.
 */
package unnamed;

public final class StringBuilderUtils {
    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
