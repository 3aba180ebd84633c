package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.util.Base64;

import java.security.KeyPair;
import java.util.ArrayList;

import mobile.santander.de.smartsign.domain.entities.Info;
import mobile.santander.de.smartsign.domain.entities.KeyInfo;
import mobile.santander.de.smartsign.domain.entities.PublicKey;
import mobile.santander.de.smartsign.domain.entities.RequestActivate;
import mobile.santander.de.smartsign.utils.AnalyticsTracker;

/**
 * Handles the generated key pair: either finishes directly or sends the public keys in an activation request.
 */
public final class KeyPairCallback implements AsyncUseCase.Callback {
    /**
     * Enrollment presenter whose state, view and services this callback uses.
     */
    public final EnrollmentPresenter owner;

    @Override
    public void onSuccess(Object o) {
        KeyPair value = (KeyPair) o;
        Intrinsics.checkNotNullParameter(value, Strings.INSTANCE.get(4325));
        EnrollmentPresenter presenter = this.owner;
        // Set before branching, so keysReady is true on both paths, even if the activation request
        // later fails.
        presenter.activationState.biometricStepDone = true;
        // When availability equals 1, no activation request is sent; the flow ends with success
        // here.
        if (presenter.biometricAuthenticator.getAvailability() == 1) {
            ActivityHost.DefaultImpls.setLoading$default(this.owner.getView(), false, 1, null);
            AnalyticsLogger.logEvent(this.owner.analyticsTracker, AnalyticsTracker.AnalyticsEvent.ENROLLMENT_PASSWORD_SUCCESS);
            this.owner.getView().showSuccess();
        } else {
            EnrollmentPresenter activating = this.owner;
            String algorithm = Strings.INSTANCE.get(4326);
            String hash = Strings.INSTANCE.get(4327);
            try {
                RequestActivate request = new RequestActivate();
                PublicKey deviceKey = new PublicKey();
                KeyInfo deviceKeyInfo = new KeyInfo();
                Info info = new Info();
                PublicKey generatedKey = new PublicKey();
                KeyInfo generatedKeyInfo = new KeyInfo();
                // The device key and the generated key share the same hash and algorithm.
                deviceKeyInfo.setHash(hash);
                deviceKeyInfo.setAlgorithm(algorithm);
                deviceKey.setKeyInfo(deviceKeyInfo);
                deviceKey.setLevel(Strings.INSTANCE.get(4328));
                java.security.PublicKey publicKey = activating.publicKey;
                // An unset publicKey throws before any request is sent.
                if (publicKey == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(Strings.INSTANCE.get(4331));
                    throw null;
                }
                // Flag 2 is Base64.NO_WRAP, so the encoded key contains no line breaks.
                deviceKey.setKeyData(Base64.encodeToString(publicKey.getEncoded(), 2));
                deviceKey.setAuthenticator(activating.cryptoService.getAuthenticatorId());
                generatedKeyInfo.setHash(hash);
                generatedKeyInfo.setAlgorithm(algorithm);
                generatedKey.setKeyInfo(generatedKeyInfo);
                generatedKey.setLevel(Strings.INSTANCE.get(4329));
                java.security.PublicKey generatedPublic = value.getPublic();
                Intrinsics.checkNotNullExpressionValue(generatedPublic, Strings.INSTANCE.get(4330));
                generatedKey.setKeyData(Base64.encodeToString(generatedPublic.getEncoded(), 2));
                generatedKey.setAuthenticator(activating.cryptoService.getAuthenticatorId());
                // Info holds only the device key. The generated key goes into the publicKeys list
                // instead.
                info.setPublicKey(deviceKey);
                info.setDeviceModel(activating.deviceInfo.getDeviceModel());
                request.setInfo(info);
                request.setActivationNounce(activating.activationState.activationNounce);
                // Creates the list when missing so the generated key can be added below.
                if (request.getPublicKeys() == null) {
                    request.setPublicKeys(new ArrayList<>(0));
                }

                ArrayList<PublicKey> publicKeys = request.getPublicKeys();
                if (publicKeys != null) {
                    publicKeys.add(generatedKey);
                }
                request.setEnrollementId(activating.activationState.enrollmentId);
                String token = activating.tokenStore.getToken();
                // A blank token is sent as null, not as an empty value.
                info.setDeviceToken(StringsKt.isBlank(token) ? null : token);
                info.setFootprint(activating.deviceInfo.getFootprint());
                // Success, re-authentication and activation outcomes each have their own callback.
                ActivateAction.start$default(activating.activateAction, request, null, new OnActivateSuccess(activating),
                        new OnAuthRequired(activating), new EnrollmentActivateCallback(activating), 2);
            } catch (ApiException2 error) {
                ProgressView loadingView = activating.loadingView;
                if (loadingView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(Strings.INSTANCE.get(4332));
                    throw null;
                }

                // Loading is cleared on loadingView here, while the other paths use getView().
                ActivityHost.DefaultImpls.setLoading$default(loadingView, false, 1, null);
                // The error code is recorded before the message is mapped and shown.
                activating.errorMapper.recordCode(error.errorCode);
                Logger3 logger = LogUtils.logger;
                DialogHost.DefaultImpls.showTextWithDefaults$default(activating.dialogHost, activating.errorMapper.mapError(error), null, null, 0, 0, null, 62, null);
            }
        }

    }

    @Override
    public void onError(ApiException2 error) {
        Intrinsics.checkNotNullParameter(error, Strings.INSTANCE.get(4333));
        // Clears loading, logs the failure, records the code, then shows the mapped message.
        ActivityHost.DefaultImpls.setLoading$default(this.owner.getView(), false, 1, null);
        AnalyticsLogger.logEvent(this.owner.analyticsTracker, AnalyticsTracker.AnalyticsEvent.ENROLLMENT_PASSWORD_FAILURE);
        this.owner.errorMapper.recordCode(error.errorCode);
        Logger3 logger = LogUtils.logger;
        EnrollmentPresenter presenter = this.owner;
        DialogHost.DefaultImpls.showTextWithDefaults$default(presenter.dialogHost, presenter.errorMapper.mapError(error), null, null, 0, 0, null, 62, null);
    }

    public KeyPairCallback(EnrollmentPresenter owner) {
        this.owner = owner;
    }
}
