package unnamed;

/**
 * The compact snackbar look; each value is a resource id.
 */
public final class CompactSnackbarStyle extends SnackbarStyle {
    public CompactSnackbarStyle(int backgroundColor, int icon, int titleColor, int textColor, int lineColor) {
        super(backgroundColor, icon, titleColor, textColor, lineColor);
    }
}
