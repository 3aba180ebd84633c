package unnamed;

import android.content.DialogInterface;

import mobile.santander.de.smartsign.presentation.view.splash.SplashActivity;
import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Confirmation of the language dialog; the new language is already stored when it shows. The
 * cancel label comes first, so onNegative applies it now: the in-memory mode that activities wrap
 * their context with is set and the app restarts from the splash screen. Cancelling leaves it for
 * the next start.
 */
public final class LanguageChangeAction implements DialogHost.TwoButtonListener {
    public final EnrollmentPresenter presenter;

    public LanguageChangeAction(EnrollmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPositive(DialogInterface dialog) {
    }

    @Override
    public void onNegative(DialogInterface dialog) {
        SessionStore.companion.setMode(this.presenter.localeManager.preferences.loadMode());
        SplashActivity.navigator.restart(this.presenter.getView().getActivity());
    }
}
