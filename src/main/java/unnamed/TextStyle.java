/*
 * Text widths for date texts, each with a standalone variant.
 */
package unnamed;

public enum TextStyle {
    FULL,
    FULL_STANDALONE,
    SHORT,
    SHORT_STANDALONE,
    NARROW,
    NARROW_STANDALONE;
}
