package unnamed;

/**
 * The default snackbar look; each value is a resource id.
 */
public final class DefaultSnackbarStyle extends SnackbarStyle {
    public final int backgroundColor;
    public final int icon;
    public final int titleColor;
    public final int textColor;
    public final int lineColor;

    public DefaultSnackbarStyle(int backgroundColor, int icon, int titleColor, int textColor, int lineColor) {
        this.backgroundColor = backgroundColor;
        this.icon = icon;
        this.titleColor = titleColor;
        this.textColor = textColor;
        this.lineColor = lineColor;
    }

    @Override
    public int getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public int getIcon() {
        return icon;
    }

    @Override
    public int getTitleColor() {
        return titleColor;
    }

    @Override
    public int getTextColor() {
        return textColor;
    }

    @Override
    public int getLineColor() {
        return lineColor;
    }
}
