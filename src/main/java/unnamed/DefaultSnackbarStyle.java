package unnamed;

/**
 * The default snackbar look; each value is a resource id.
 */
public final class DefaultSnackbarStyle extends SnackbarStyle {
    public DefaultSnackbarStyle(int backgroundColor, int icon, int titleColor, int textColor, int lineColor) {
        super(backgroundColor, icon, titleColor, textColor, lineColor);
    }
}
