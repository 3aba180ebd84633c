package unnamed;

import android.content.DialogInterface;

/**
 * Confirmation of the analytics dialog. Accepting (onNegative, the second label) flips the stored
 * flag and the tracker's collection; cancelling puts the switch back to the stored value.
 */
public final class AnalyticsCallback implements DialogHost.TwoButtonListener {
    public final EnrollmentPresenter presenter;

    public AnalyticsCallback(EnrollmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPositive(DialogInterface dialog) {
        EnrollmentPresenter presenter = this.presenter;
        presenter.getView().setBiometricEnabled(presenter.sessionStore.preferences.getBoolean(Strings2.StringResources.get(4453), false));
    }

    @Override
    public void onNegative(DialogInterface dialog) {
        EnrollmentPresenter presenter = this.presenter;
        boolean enabled = !presenter.sessionStore.preferences.getBoolean(Strings2.StringResources.get(4453), false);
        presenter.sessionStore.preferences.edit().putBoolean(Strings2.StringResources.get(4453), enabled).commit();
        presenter.analyticsTracker.analytics.setAnalyticsCollectionEnabled(enabled);
        presenter.getView().setBiometricEnabled(enabled);
    }
}
