/*
 * Appends the class's simple name twice to the caller's builder, each time followed by the given
 * string, and returns the builder's whole text.
 */
package unnamed;

public final class ClassNames {
    public static String appendSimpleNames(Class<?> one, StringBuilder stringBuilder, String string, String t) {
        stringBuilder.append(one.getSimpleName());
        stringBuilder.append(string);
        stringBuilder.append(one.getSimpleName());
        stringBuilder.append(t);

        return stringBuilder.toString();
    }
}
