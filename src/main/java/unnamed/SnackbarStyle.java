package unnamed;

/**
 * Colours and icon of the app's snackbar, as resource ids.
 */
public abstract class SnackbarStyle {
    public final int backgroundColor;
    public final int icon;
    public final int titleColor;
    public final int textColor;
    public final int lineColor;

    protected SnackbarStyle(int backgroundColor, int icon, int titleColor, int textColor, int lineColor) {
        this.backgroundColor = backgroundColor;
        this.icon = icon;
        this.titleColor = titleColor;
        this.textColor = textColor;
        this.lineColor = lineColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getLineColor() {
        return lineColor;
    }
}
