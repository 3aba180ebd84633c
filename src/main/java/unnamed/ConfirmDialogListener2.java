/*
 * Handles a two-button confirmation dialog. The positive button only dismisses the dialog. The
 * negative one ends the session, marks the migration done and sends the presenter's view back.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.Objects;

import mobile.santander.de.smartsign.utils.SessionStore;

public final class ConfirmDialogListener2 implements DialogHost.TwoButtonListener {
    public final OnboardingPresenter presenter;

    @Override
    public void onNegative(DialogInterface dialog) {
        this.presenter.preferences.invalidateSession();
        Objects.requireNonNull(SessionStore.companion);
        SessionStore.migrationDone = true;

        // Going back needs an attached view; without one an error is raised, after the session has
        // already been invalidated.
        FlowActions flowView = this.presenter.view;
        if (flowView != null) {
            flowView.goBack();
            return;
        }
        NullChecks.throwCustomError(Strings2.StringResources.getString(2675));
        throw null;
    }

    public ConfirmDialogListener2(OnboardingPresenter onboardingPresenter) {
        this.presenter = onboardingPresenter;
    }

    @Override
    public void onPositive(DialogInterface dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
