package unnamed;

import mobile.santander.de.smartsign.R;

/**
 * The compact snackbar look; each value is a resource id.
 */
public final class CompactSnackbarStyle extends SnackbarStyle {
    public CompactSnackbarStyle(int backgroundColor, int icon, int titleColor, int textColor, int lineColor, int mask) {
        super(backgroundColor, icon, titleColor, textColor, lineColor, mask, R.color.red_santander_medium);
    }
}
