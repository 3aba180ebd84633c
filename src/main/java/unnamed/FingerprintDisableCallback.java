package unnamed;

import android.content.DialogInterface;

/**
 * Confirmation of the fingerprint-disable dialog. The cancel label comes first, so onPositive
 * keeps fingerprint on (the switch is checked again) and onNegative removes the secret kept for
 * fingerprint use.
 */
public final class FingerprintDisableCallback implements DialogHost.TwoButtonListener {
    public final EnrollmentPresenter presenter;

    public FingerprintDisableCallback(EnrollmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPositive(DialogInterface dialog) {
        this.presenter.getView().showErrorDialog();
    }

    @Override
    public void onNegative(DialogInterface dialog) {
        this.presenter.sessionStore.storeOrRemove(null);
    }
}
