package unnamed;

import com.github.javiersantos.piracychecker.enums.PiracyCheckerError;

/**
 * View helpers.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * The app's error code for a refused licence check (codes 4001 to 4016 in ErrorMessages).
     */
    public static int toErrorCode(PiracyCheckerError error) {
        switch (error) {
            case SIGNATURE_NOT_VALID:
                return 4003;
            case INVALID_INSTALLER_ID:
                return 4004;
            default:
                return 4016;
        }
    }
}
