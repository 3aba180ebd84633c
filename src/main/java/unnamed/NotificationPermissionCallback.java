package unnamed;

import android.content.DialogInterface;

/**
 * Confirmation of the notification-permission dialog. Accepting (onNegative, the second label)
 * opens the system notification settings; cancelling puts the switch back from the system state.
 */
public final class NotificationPermissionCallback implements DialogHost.TwoButtonListener {
    public final EnrollmentPresenter presenter;

    public NotificationPermissionCallback(EnrollmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPositive(DialogInterface dialog) {
        this.presenter.getView().finishScreen();
    }

    @Override
    public void onNegative(DialogInterface dialog) {
        FragmentNavigator.Companion.startPackageActivity(this.presenter.getView().getActivity());
    }
}
