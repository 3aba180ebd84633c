/*
 * Callback for the public-key step of PIN enrollment. On success, it stores the key on the
 * presenter and chains the next step: the presenter's keyPairTask gets a KeyPairCallback and is
 * passed to its own taskCallback. On error, it stops the loading indicator, sends an enrollment
 * password failure analytics event, records the error code and shows the error's detail message in
 * a dialog.
 */
package unnamed;

import java.security.PublicKey;
import java.util.Objects;

import mobile.santander.de.smartsign.utils.AnalyticsTracker;

public final class PublicKeyCallback implements AsyncUseCase.Callback
{
    public final PinEnrollmentPresenter owner;

    @Override
    public void onSuccess(Object o) {
        PublicKey result = (PublicKey) o;
        NullChecks.checkParameterNotNull(result, Strings2.Pool.get(4761));
        final PublicKey publicKey = result;
        final PinEnrollmentPresenter owner = this.owner;
        Objects.requireNonNull(owner);
        NullChecks.checkParameterNotNull(publicKey, Strings2.Pool.get(4762));
        // The key is stored before the key-pair task is handed on, so it is already on the
        // presenter when that step proceeds.
        owner.publicKey = publicKey;
        PinEnrollmentPresenter presenter = this.owner;
        KeyPairTask task = presenter.keyPairTask;
        KeyPairCallback callback = new KeyPairCallback(presenter);
        Objects.requireNonNull(task);
        NullChecks.checkParameterNotNull(callback, Strings2.Pool.get(4763));
        // The callback is assigned before accept, so it is already in place when the task is
        // handed to taskCallback.
        task.callback = callback;
        task.taskCallback.accept(task);
    }

    @Override
    public void onError(ApiException2 error) {
        NullChecks.checkParameterNotNull(error, Strings2.Pool.get(4764));
        ActivityHost.LoadableDefaults.setLoading(this.owner.view, false, 1, null);
        SignNavigation.launchWithBundle(this.owner.analyticsTracker, AnalyticsTracker.AnalyticsEvent.ENROLLMENT_PASSWORD_FAILURE);
        this.owner.errorMessages.trackError(error.errorCode);
        Logger3 logger = LogUtils.logger;
        PinEnrollmentPresenter presenter = this.owner;
        DialogHost.DialogDefaults.showTextWithDefaults(presenter.dialogHost, presenter.errorMessages.getDetailMessage(error), null, null, 0, 0, null, 62, null);
    }

    public PublicKeyCallback(PinEnrollmentPresenter owner) {
        super();
        this.owner = owner;
    }
}
