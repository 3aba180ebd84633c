package unnamed;

import mobile.santander.de.smartsign.R;

/**
 * The default snackbar look; each value is a resource id.
 */
public final class DefaultSnackbarStyle extends SnackbarStyle {
    public DefaultSnackbarStyle(int backgroundColor, int icon, int titleColor, int textColor, int lineColor, int mask) {
        super(backgroundColor, icon, titleColor, textColor, lineColor, mask, R.color.red_santander);
    }
}
