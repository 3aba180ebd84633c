package unnamed;

import com.github.javiersantos.piracychecker.enums.PiracyCheckerError;

import mobile.santander.de.smartsign.presentation.base.PiracyCheckSetup;

/**
 * Installed as the checker's error callback: a check that could not run shows its error the same
 * way as a refusal.
 */
public final class OnErrorCallback implements com.github.javiersantos.piracychecker.callbacks.OnErrorCallback {
    public final PiracyCheckSetup setup;

    public OnErrorCallback(PiracyCheckSetup setup) {
        this.setup = setup;
    }

    @Override
    public void a(PiracyCheckerError error) {
        setup.setup.showPiracyError(error);
    }
}
