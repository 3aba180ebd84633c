package unnamed;

import android.content.DialogInterface;

/**
 * Buttons of the enrollment-forbidden dialog. The button labelled positive sits in the negative
 * slot: it clears the stored enrollment and restarts the app, so the user can enroll again. The
 * other button only closes the dialog.
 */
public final class EnrollmentForbiddenAction implements DialogHost.TwoButtonListener {
    public final LoginPresenter presenter;

    public EnrollmentForbiddenAction(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPositive(DialogInterface dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onNegative(DialogInterface dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }

        this.presenter.settings.resetAll();
        this.presenter.getView().restartApp();
    }
}
