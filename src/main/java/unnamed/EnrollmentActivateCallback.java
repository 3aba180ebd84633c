/*
 * Callback for the enrollment activation request that writes the response into the presenter's
 * status and then drives the view. On success it stores the session information and a key id,
 * hides loading, tracks a success event and moves to the next step. On error it tracks the error
 * code and a failure event, shows the detail message in a dialog and posts a PrivateKeyCallback3
 * to the presenter's dispatcher.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

import mobile.santander.de.smartsign.domain.entities.ResponseActivate;
import mobile.santander.de.smartsign.domain.entities.ResponseActivateKey;
import mobile.santander.de.smartsign.utils.AnalyticsTracker;

public final class EnrollmentActivateCallback implements RetryingRequest.Callback {

    public final PinEnrollmentPresenter presenter;

    public EnrollmentActivateCallback(PinEnrollmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast unchecked, so a result of any other type fails here with a
        // ClassCastException.
        ResponseActivate response = (ResponseActivate) result;
        NullChecks.checkParameterNotNull(response, Strings.StringResources.get(21));

        this.presenter.status.sessionInformation = response.getSessionInformation();

        // A null or empty key list leaves status.l3KeyId as it was; otherwise it becomes the id of
        // the first L2-level key, or null when no key has that level, e.g. two L2 keys with ids 7
        // then 9 give 7.
        if (response.getKeys() != null) {
            ArrayList<ResponseActivateKey> array = response.getKeys();
            NullChecks.checkNotNull(array);
            if (array.size() > 0) {
                Iterable<ResponseActivateKey> keys = response.getKeys();
                NullChecks.checkNotNull(keys);
                // First key of level L2, if any
                ResponseActivateKey l2Key = null;
                for (ResponseActivateKey key : keys) {
                    if (key.getLevel() == ResponseActivateKey.KeyLevel.L2) {
                        l2Key = key;
                        break;
                    }
                }
                this.presenter.status.l3KeyId = l2Key != null ? l2Key.getId() : null;
            }
        }

        if (this.presenter.status.l3KeyId == null) {
            Objects.toString(response.getKeys());
        }

        Logger3 logTree = LogUtils.logger;

        presenter.status.sessionInformation = response.getSessionInformation();
        // Order on success: hide the loading indicator, fire the success navigation event, then
        // move on to the next step.
        ActivityHost.LoadableDefaults.setLoading(presenter.view, false, 1, null);
        SignNavigation.launchWithBundle(presenter.analyticsTracker, AnalyticsTracker.AnalyticsEvent.ENROLLMENT_PASSWORD_SUCCESS);
        presenter.view.goToNextStep();
    }

    @Override
    public void onError(ApiException2 throwable) {
        NullChecks.checkParameterNotNull(throwable, Strings.StringResources.get(22));
        // The error code is tracked before the dialog is shown, and the dialog text is derived
        // from the same exception by errorMessages.
        presenter.errorMessages.trackError(throwable.errorCode);
        Logger3 logTree = LogUtils.logger;
        SignNavigation.launchWithBundle(presenter.analyticsTracker, AnalyticsTracker.AnalyticsEvent.ENROLLMENT_PASSWORD_FAILURE);
        DialogHost.DialogDefaults.showTextWithDefaults(presenter.dialogHost, presenter.errorMessages.getDetailMessage(throwable), null, null, 0, 0, null, 62, null);
        presenter.dispatcher.post(new PrivateKeyCallback3(presenter));
    }
}
