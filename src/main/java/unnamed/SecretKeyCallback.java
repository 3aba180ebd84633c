package unnamed;
import kotlin.jvm.internal.Intrinsics;

import javax.crypto.SecretKey;

import mobile.santander.de.smartsign.utils.AnalyticsTracker;

/**
 * Continues enrollment once a secret key is produced. On success the encrypted alias is saved
 * before the public key is requested. On error the enrollment stops there.
 */
public final class SecretKeyCallback implements AsyncUseCase.Callback<SecretKey> {
    public final EnrollmentController owner;
    public final String alias;

    public SecretKeyCallback(EnrollmentController owner, String str) {
        this.owner = owner;
        this.alias = str;
    }

    @Override
    public void onSuccess(SecretKey secretKey) {
        Intrinsics.checkParameterIsNotNull(secretKey, Strings2.StringResources.get(3988));
        this.owner.store.save(this.owner.encryptor.encrypt(this.alias, secretKey));
        this.owner.keyRequester.request(new PublicKeyCallback(this.owner));
    }

    @Override
    public void onError(ApiException2 error) {
        Intrinsics.checkParameterIsNotNull(error, Strings2.StringResources.get(3989));
        // Dismisses the host, launches the password-failure event, records the error code and
        // shows its message; no public key is requested.
        ActivityHost.DefaultImpls.dismiss$default(this.owner.getHost(), false, 1, null);
        SignNavigation.launchWithBundle(this.owner.context, AnalyticsTracker.AnalyticsEvent.ENROLLMENT_PASSWORD_FAILURE);
        this.owner.errorHandler.recordError(error.errorCode);
        AppLogger logger = LogUtils.logger;
        DialogHost.DefaultImpls.showTextWithDefaults(this.owner.dialogHost, this.owner.errorHandler.messageFor(error), null, null, 0, 0, null, 62, null);
    }
}
