package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Buttons of the missing-camera-permission dialog. The cancel label comes first; the second
 * button (onNegative) opens this app's page in the system settings, where the permission can be
 * given. The presenter's view is the hosting activity.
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
        Activity activity = (Activity) this.presenter.view;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
