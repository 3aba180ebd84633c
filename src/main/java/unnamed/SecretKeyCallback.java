/*
 * Handles the result of a secret-key request for a PIN enrollment step. On success it has the
 * encryptor build a value from the alias and the key, saves it, records it as the owner's PIN
 * data, and then requests the public key with a PublicKeyCallback. On error it stops the loading
 * state, sends the enrollment password failure event, tracks the error code and shows the error's
 * detail message in a dialog.
 */
package unnamed;
import mobile.santander.de.smartsign.domain.entities.EncryptedValue;
import kotlin.jvm.internal.Intrinsics;

import javax.crypto.SecretKey;

import mobile.santander.de.smartsign.utils.AnalyticsTracker;

public final class SecretKeyCallback implements AsyncUseCase.Callback<SecretKey> {
    public final PinEnrollmentPresenter owner;
    public final String alias;

    public SecretKeyCallback(PinEnrollmentPresenter owner, String str) {
        this.owner = owner;
        this.alias = str;
    }

    @Override
    public void onSuccess(SecretKey secretKey) {
        Intrinsics.checkParameterIsNotNull(secretKey, Strings2.StringResources.get(3988));
        EncryptedValue encrypted = this.owner.encryptor.encrypt(this.alias, secretKey);
        this.owner.store.saveEncryptedValue(encrypted);
        this.owner.status.pinData = encrypted;
        // Requesting the public key is done last, after the encrypted value has been saved and
        // stored in status.
        this.owner.keyRequester.requestKey(new PublicKeyCallback(this.owner));
    }

    @Override
    public void onError(ApiException2 error) {
        Intrinsics.checkParameterIsNotNull(error, Strings2.StringResources.get(3989));
        ActivityHost.LoadableDefaults.setLoading(this.owner.view, false, 1, null);
        SignNavigation.launchWithBundle(this.owner.analyticsTracker, AnalyticsTracker.AnalyticsEvent.ENROLLMENT_PASSWORD_FAILURE);
        // The error code is tracked before the same error is turned into the dialog text below.
        this.owner.errorMessages.trackError(error.errorCode);
        Logger3 logger = LogUtils.logger;
        DialogHost.DialogDefaults.showTextWithDefaults(this.owner.dialogHost, this.owner.errorMessages.getDetailMessage(error), null, null, 0, 0, null, 62, null);
    }
}
