/*
 * Appends str1, the temporal value and str2 to a new StringBuilder, returning the builder rather
 * than a String.
 */
package unnamed;

public final class StringConcat3 {
    public static StringBuilder concat(String str1, TemporalAccessor component, String str2) {
        return new StringBuilder().append(str1).append(component).append(str2);
    }
}
