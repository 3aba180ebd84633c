package unnamed;

import com.github.javiersantos.piracychecker.callbacks.DoNotAllowCallback;
import com.github.javiersantos.piracychecker.enums.PiracyCheckerError;
import com.github.javiersantos.piracychecker.enums.PirateApp;

import mobile.santander.de.smartsign.presentation.base.PiracyCheckSetup;

/**
 * Installed as the checker's not-allowed callback: a refused licence check shows the licence
 * error on the screen that ran the check.
 */
public final class OnSuccessCallback implements DoNotAllowCallback {
    public final PiracyCheckSetup setup;

    public OnSuccessCallback(PiracyCheckSetup setup) {
        this.setup = setup;
    }

    @Override
    public void a(PiracyCheckerError error, PirateApp app) {
        setup.setup.showPiracyError(error);
    }
}
