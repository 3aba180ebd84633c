/*
 * Appends the runtime class name of target to builder and returns the builder's whole contents.
 */
package unnamed;

public final class ClassNameUtils {
    public static String appendClassName(TemporalAccessor target, StringBuilder builder) {
        builder.append(target.getClass().getName());
        return builder.toString();
    }
}
