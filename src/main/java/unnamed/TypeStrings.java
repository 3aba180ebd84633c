/*
 * Joins a string with a Type's toString, so "x" and String.class give "xclass java.lang.String".
 */
package unnamed;

import java.lang.reflect.Type;

public final class TypeStrings {

    public static String concatType(final String a, final Type b) {
        return a + b;
    }

    public TypeStrings() {
        super();
    }
}
