package mobile.santander.de.smartsign.presentation.base;

import com.github.javiersantos.piracychecker.enums.PiracyCheckerError;

/**
 * The screen the licence check reports to: a refused check is shown through showPiracyError.
 */
public interface PiracyConfig {
    void showPiracyError(PiracyCheckerError error);
}
