/*
 * Three parse modes, with ordinals STRICT 0, SMART 1 and LENIENT 2.
 */
package unnamed;

public enum ParseMode {
    STRICT,
    SMART,
    LENIENT;

    private ParseMode() {
    }
}
