/*
 * Continues device enrollment once a new user key pair has been generated asynchronously. It
 * stores the pair on the presenter and builds an enrollment request. The request holds the
 * enrollment code, a public-key entry for the device key, and an info block with the user key,
 * device model, token and footprint. It then starts the request use case with retry, unauthorized
 * and result callbacks. Errors while building the request, or from key generation, clear the
 * host's loading state, record the error code and show a text dialog.
 */
package unnamed;

import android.util.Base64;

import java.security.KeyPair;

import mobile.santander.de.smartsign.domain.entities.Info;
import mobile.santander.de.smartsign.domain.entities.KeyInfo;
import mobile.santander.de.smartsign.domain.entities.PublicKey;
import mobile.santander.de.smartsign.domain.entities.RequestSendEnrollementCode;
import mobile.santander.de.smartsign.domain.entities.RequestSendEnrollment;

public final class EnrollmentKeyCallback2 implements AsyncUseCase.Callback {
    public EnrollmentKeyCallback2(DisconnectedLoginPresenter disconnectedLoginPresenter) {
        this.enrollmentPresenter = disconnectedLoginPresenter;
    }

    @Override
    public void onSuccess(Object o) {
        KeyPair keyPair = (KeyPair) o;
        NullChecks.checkParameterNotNull(keyPair, Strings2.resources.get(6206));

        // Stored first because the request built below reads the user key back from the presenter.
        this.enrollmentPresenter.keyPair = keyPair;
        String str = Strings2.resources.get(6207);
        String str2 = Strings2.resources.get(6208);
        // Both key entries share the algorithm and hash names held in these two strings.
        try {
            RequestSendEnrollementCode requestSendEnrollementCode = new RequestSendEnrollementCode();
            PublicKey publicKey = new PublicKey();
            KeyInfo keyInfo = new KeyInfo();
            KeyInfo keyInfo2 = new KeyInfo();
            Info info = new Info();
            PublicKey userPublicKey = new PublicKey();
            keyInfo.setAlgorithm(str2);
            keyInfo.setHash(str);
            publicKey.setKeyInfo(keyInfo);
            publicKey.setLevel(Strings2.resources.get(6209));
            // The device key pair must already be on the presenter; if it is null the check fails
            // instead of sending an entry without key data.
            KeyPair deviceKeyPair = this.enrollmentPresenter.deviceKeyPair;
            NullChecks.checkNotNull(deviceKeyPair);
            java.security.PublicKey devicePublicKey = deviceKeyPair.getPublic();
            NullChecks.checkNotNullFormatted(devicePublicKey, Strings2.resources.get(6210));
            // NO_WRAP, so the encoded key contains no line breaks.
            publicKey.setKeyData(Base64.encodeToString(devicePublicKey.getEncoded(), Base64.NO_WRAP));
            publicKey.setAuthenticator(this.enrollmentPresenter.authProvider.getAlias());
            keyInfo2.setAlgorithm(str2);
            keyInfo2.setHash(str);
            userPublicKey.setKeyInfo(keyInfo2);
            userPublicKey.setLevel(Strings2.resources.get(6211));
            // Read back from the field assigned above, which already passed the null check at the
            // top of this method.
            KeyPair userKeyPair = this.enrollmentPresenter.keyPair;
            NullChecks.checkNotNull(userKeyPair);
            java.security.PublicKey userPublicKey2 = userKeyPair.getPublic();
            NullChecks.checkNotNullFormatted(userPublicKey2, Strings2.resources.get(6212));
            userPublicKey.setKeyData(Base64.encodeToString(userPublicKey2.getEncoded(), Base64.NO_WRAP));
            userPublicKey.setAuthenticator(this.enrollmentPresenter.authProvider.getAlias());
            info.setPublicKey(userPublicKey);
            info.setDeviceModel(this.enrollmentPresenter.deviceInfoProvider.getDeviceModel());
            String tokenString = this.enrollmentPresenter.tokenProvider.getDeviceToken();
            // A blank device token, such as an empty or whitespace-only string, is sent as null.
            info.setDeviceToken(StringsKt.isBlank(tokenString) ? null : tokenString);
            info.setFootprint(this.enrollmentPresenter.deviceInfoProvider.getFootprint());
            requestSendEnrollementCode.setEnrollmentCode(this.enrollmentPresenter.enrollmentCode);
            requestSendEnrollementCode.setPublicKey(publicKey);
            requestSendEnrollementCode.setInfo(info);
            // The request pairs the device language with the body; retries, unauthorized responses
            // and the final result each go to their own presenter-bound callback.
            EnrollmentRequestUseCase.start(this.enrollmentPresenter.requestUseCase, new RequestSendEnrollment(this.enrollmentPresenter.deviceInfoProvider.getLanguage(), requestSendEnrollementCode), null, new RetryAction(this.enrollmentPresenter), new UnauthorizedAction(this.enrollmentPresenter), new EnrollmentResultCallback(this.enrollmentPresenter), 2);
        } catch (ApiException2 apiException2) {
            // With no host attached there is no view to update, so the failure is raised through
            // throwCustomError instead of being shown.
            DisconnectedLoginFragment refreshable = this.enrollmentPresenter.host;
            if (refreshable != null) {
                ActivityHost.LoadableDefaults.setLoading(refreshable, false, 1, null);
                this.enrollmentPresenter.errorHandler.trackError(apiException2.errorCode);
                Logger3 logger = LogUtils.logger;
                // This path shows the detail message built from the whole exception, while onError
                // shows the description looked up by error code alone.
                DialogHost.DialogDefaults.showTextWithDefaults(this.enrollmentPresenter.dialogHost, this.enrollmentPresenter.errorHandler.getDetailMessage(apiException2), null, null, 0, 0, null, 62, null);
                return;
            }
            NullChecks.throwCustomError(Strings2.resources.get(6213));
            throw null;
        }
    }

    @Override
    public void onError(ApiException2 apiException2) {
        NullChecks.checkParameterNotNull(apiException2, Strings2.resources.get(6214));
        ActivityHost.LoadableDefaults.setLoading(this.enrollmentPresenter.host, false, 1, null);
        this.enrollmentPresenter.errorHandler.trackError(apiException2.errorCode);
        Logger3 logger = LogUtils.logger;
        DialogHost.DialogDefaults.showTextWithDefaults(this.enrollmentPresenter.dialogHost, this.enrollmentPresenter.errorHandler.getErrorDescription(apiException2.errorCode), null, null, 0, 0, null, 62, null);
    }

    public final DisconnectedLoginPresenter enrollmentPresenter;
}
