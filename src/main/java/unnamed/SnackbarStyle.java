package unnamed;

/**
 * Colours and icon of the app's snackbar, as resource ids.
 */
public abstract class SnackbarStyle {
    public abstract int getBackgroundColor();

    public abstract int getIcon();

    public abstract int getTitleColor();

    public abstract int getTextColor();

    public abstract int getLineColor();
}
