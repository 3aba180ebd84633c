/*
 * Holds a constant array of five attribute ids, and the class cannot be instantiated.
 */
package unnamed;

public final class ThemeAttributes {
    public static final int[] attributeIds = {2130968969, 2130969171, 2130969179, 2130969214, 2130969219};

    private ThemeAttributes() {
    }
}
