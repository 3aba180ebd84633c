/*
 * Appends five strings in order to a new StringBuilder and returns it; loading the class first
 * runs Res.resources.init().
 */
package unnamed;

public final class StringConcat2 {

    static {
        Res.resources.init();
    }

    public static StringBuilder concat(
            final String one,
            final String two,
            final String three,
            final String four,
            final String five
    ) {
        // A null argument is appended as the text "null".
        return new StringBuilder().append(one).append(two).append(three).append(four).append(five);
    }
}
