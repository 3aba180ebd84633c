/*
 * Continues an enrollment once a public key has been generated. onSuccess builds a
 * RequestSendCustomerSignature with the Base64 key, device model, footprint, device token,
 * customer signature, and the confirmation nonce and enrollment id from the enrollment status. It
 * sends the request through the enrollment service, passing success, pinning-failure and signature
 * callbacks bound to the same EnrollmentState. An ApiException2 while building or sending stops
 * the loading state, tracks the error code and shows its detail message in a dialog. onError also
 * stops loading and shows a dialog, but instead of tracking the code it logs a TAN-failure
 * analytics event.
 */
package unnamed;

import android.util.Base64;

import java.security.PublicKey;
import java.util.Objects;

import mobile.santander.de.smartsign.domain.entities.Info;
import mobile.santander.de.smartsign.domain.entities.KeyInfo;
import mobile.santander.de.smartsign.domain.entities.RequestSendCustomerSignature;
import mobile.santander.de.smartsign.utils.AnalyticsTracker;

public final class SignatureKeyCallback implements AsyncUseCase.Callback {
    public final EnrollmentState state;

    public SignatureKeyCallback(EnrollmentState state) {
        this.state = state;
    }

    @Override
    public void onSuccess(Object result) {
        PublicKey generatedPublicKey = (PublicKey) result;
        NullChecks.checkParameterNotNull(generatedPublicKey, Strings.resources.get(2963));
        EnrollmentState state = this.state;
        Objects.requireNonNull(state);

        try {
            RequestSendCustomerSignature signature = new RequestSendCustomerSignature();
            Info info = new Info();
            mobile.santander.de.smartsign.domain.entities.PublicKey publicKey = new mobile.santander.de.smartsign.domain.entities
                    .PublicKey();
            KeyInfo keyInfo = new KeyInfo();
            keyInfo.setHash(Strings.resources.get(2964));
            keyInfo.setAlgorithm(Strings.resources.get(2965));
            publicKey.setKeyInfo(keyInfo);
            publicKey.setLevel(Strings.resources.get(2966));
            // NO_WRAP, so the key data is a single line without line breaks.
            publicKey.setKeyData(Base64.encodeToString(generatedPublicKey.getEncoded(), Base64.NO_WRAP));
            // The authenticator field carries the key store alias.
            publicKey.setAuthenticator(state.keyStore.getAlias());
            info.setPublicKey(publicKey);
            info.setDeviceModel(state.deviceInfo.getDeviceModel());
            String token = state.tokenStore.getDeviceToken();
            // A blank token, such as only spaces, is sent as null rather than as blank text.
            info.setDeviceToken(StringsKt.isBlank(token) ? null : token);
            info.setFootprint(state.deviceInfo.getFootprint());
            signature.setInfo(info);
            String customerSignature = state.signature;
            // The customer signature must already be stored on the state; without it a custom
            // error is thrown and nothing is sent.
            if (customerSignature == null) {
                NullChecks.throwCustomError(Strings.resources.get(2967));
                throw null;
            }

            signature.setCustomerSignature(customerSignature);
            signature.setConfirmationNounce(state.status.confirmationNonce);
            signature.setEnrollementId(state.status.enrollmentId);
            EnrollmentService.sendSignature$default(state.enrollmentService, signature, null, new EnrollmentSuccessCallback(state), new PinningFailureAction(state), new SignatureCallback(state), 2);
        } catch (ApiException2 e) {
            EnrollmentScreen screen = state.view;
            if (screen == null) {
                NullChecks.throwCustomError(Strings.resources.get(2968));
                throw null;
            }

            // The loading state is turned off before the error dialog appears.
            ActivityHost.LoadableDefaults.setLoading(screen, false, 1, null);
            state.errorMessages.trackError(e.errorCode);
            Logger3 tree = LogUtils.logger;
            DialogHost.DialogDefaults.showTextWithDefaults(state.dialogs, state.errorMessages.getDetailMessage(e), null, null, 0, 0, null, 62, null);
        }

    }

    @Override
    public void onError(ApiException2 e) {
        NullChecks.checkParameterNotNull(e, Strings.resources.get(2969));
        ActivityHost.LoadableDefaults.setLoading(this.state.view, false, 1, null);
        EnrollmentState state = this.state;
        state.analytics.logEvent(AnalyticsTracker.AnalyticsEvent.ENROLLMENT_TAN_FAILURE, state.trackingParams);
        EnrollmentState current = this.state;
        DialogHost.DialogDefaults.showTextWithDefaults(current.dialogs, current.errorMessages.getDetailMessage(e), null, null, 0, 0, null, 62, null);
    }
}
