package unnamed;

import mobile.santander.de.smartsign.R;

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

    /**
     * Kotlin's default-argument form: each set bit of mask (1, 2, 4, 8, 16 in parameter order)
     * takes that value's default: white texts and a cross on the brand red, a dark line.
     */
    protected SnackbarStyle(int backgroundColor, int icon, int titleColor, int textColor, int lineColor, int mask, int defaultBackground) {
        this((mask & 1) != 0 ? defaultBackground : backgroundColor,
                (mask & 2) != 0 ? R.drawable.ic_cross : icon,
                (mask & 4) != 0 ? android.R.color.white : titleColor,
                (mask & 8) != 0 ? android.R.color.white : textColor,
                (mask & 16) != 0 ? R.color.red_santander_dark : lineColor);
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
