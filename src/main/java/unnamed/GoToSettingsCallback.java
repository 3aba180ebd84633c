package unnamed;

import android.content.DialogInterface;

/**
 * Buttons of the missing-camera-permission dialog. The cancel label comes first; the second
 * button (onNegative) opens this app's page in the system settings, where the permission can be
 * given. The presenter's view is the hosting activity; its hideLoading() is that opener.
 */
public final class GoToSettingsCallback implements DialogHost.TwoButtonListener {
    public final EnrollmentQrPresenter presenter;

    public GoToSettingsCallback(EnrollmentQrPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPositive(DialogInterface dialog) {
    }

    @Override
    public void onNegative(DialogInterface dialog) {
        this.presenter.view.hideLoading();
    }
}
