/*
 * Receives the result of key-pair generation during PIN enrollment. On success it first marks the
 * biometric step done. If the authenticator reports availability 1, it advances the view.
 * Otherwise it builds an activation request with two Base64 public keys, the presenter's stored
 * key and the newly generated one, and starts the activation with three callbacks. A generation
 * failure, or an ApiException2 while building or starting the request, hides the loading
 * indicator, records the error code and shows that error's detail message in a dialog.
 */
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
    public final PinEnrollmentPresenter owner;

    @Override
    public void onSuccess(Object o) {
        // The cast throws ClassCastException if the use case delivers anything other than a
        // KeyPair.
        KeyPair value = (KeyPair) o;
        Intrinsics.checkNotNullParameter(value, Strings.INSTANCE.get(4325));
        PinEnrollmentPresenter presenter = this.owner;
        // Set before branching, so biometricStepDone is true on both paths, even if the activation request
        // later fails.
        presenter.status.biometricStepDone = true;
        // Availability 1 tracks the success event and moves on without any activation request. Any
        // other value takes the activation path.
        if (presenter.biometricAuthenticator.getAvailability() == 1) {
            ActivityHost.LoadableDefaults.setLoading(this.owner.view, false, 1, null);
            SignNavigation.launchWithBundle(this.owner.analyticsTracker, AnalyticsTracker.AnalyticsEvent.ENROLLMENT_PASSWORD_SUCCESS);
            this.owner.view.goToNextStep();
        } else {
            PinEnrollmentPresenter activating = this.owner;
            // Both public-key entries use these same algorithm and hash strings.
            String algorithm = Strings.INSTANCE.get(4326);
            String hash = Strings.INSTANCE.get(4327);
            try {
                RequestActivate request = new RequestActivate();
                // deviceKey describes the public key the presenter already holds, and generatedKey
                // describes the public key of the pair just received.
                PublicKey deviceKey = new PublicKey();
                KeyInfo deviceKeyInfo = new KeyInfo();
                Info info = new Info();
                PublicKey generatedKey = new PublicKey();
                KeyInfo generatedKeyInfo = new KeyInfo();
                deviceKeyInfo.setHash(hash);
                deviceKeyInfo.setAlgorithm(algorithm);
                deviceKey.setKeyInfo(deviceKeyInfo);
                deviceKey.setLevel(Strings.INSTANCE.get(4328));
                java.security.PublicKey publicKey = activating.publicKey;
                // If the stored key is missing, an uninitialised-property error is raised. That
                // error is not an ApiException2, so the catch below does not handle it.
                if (publicKey == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(Strings.INSTANCE.get(4331));
                    throw null;
                }
                // NO_WRAP, so the encoded key contains no line breaks.
                deviceKey.setKeyData(Base64.encodeToString(publicKey.getEncoded(), Base64.NO_WRAP));
                // Both keys report the key store's alias as their authenticator.
                deviceKey.setAuthenticator(activating.keyStore.getAlias());
                generatedKeyInfo.setHash(hash);
                generatedKeyInfo.setAlgorithm(algorithm);
                generatedKey.setKeyInfo(generatedKeyInfo);
                generatedKey.setLevel(Strings.INSTANCE.get(4329));
                java.security.PublicKey generatedPublic = value.getPublic();
                Intrinsics.checkNotNullExpressionValue(generatedPublic, Strings.INSTANCE.get(4330));
                generatedKey.setKeyData(Base64.encodeToString(generatedPublic.getEncoded(), Base64.NO_WRAP));
                generatedKey.setAuthenticator(activating.keyStore.getAlias());
                // Only deviceKey goes into info. generatedKey goes into the request's publicKeys
                // list instead.
                info.setPublicKey(deviceKey);
                info.setDeviceModel(activating.deviceInfo.getDeviceModel());
                request.setInfo(info);
                request.setActivationNounce(activating.status.activationNounce);
                // An empty list is created when none exists, so the generated key has somewhere to
                // be added. The second null check still guards against the getter returning null.
                if (request.getPublicKeys() == null) {
                    request.setPublicKeys(new ArrayList<>(0));
                }

                ArrayList<PublicKey> publicKeys = request.getPublicKeys();
                if (publicKeys != null) {
                    publicKeys.add(generatedKey);
                }
                request.setEnrollementId(activating.status.enrollmentId);
                String token = activating.tokenStore.getDeviceToken();
                // A blank device token is sent as null rather than as blank text.
                info.setDeviceToken(StringsKt.isBlank(token) ? null : token);
                info.setFootprint(activating.deviceInfo.getFootprint());
                // The mask 2 tells the default-argument helper to use the default for the second
                // parameter, which is why null is passed there. The three callbacks handle
                // success, authentication required and other outcomes.
                ActivateAction.start$default(activating.activateAction, request, null, new OnActivateSuccess(activating),
                        new OnAuthRequired(activating), new EnrollmentActivateCallback(activating), 2);
            } catch (ApiException2 error) {
                // In this path the view is read again and must have been set. A missing view
                // raises an uninitialised-property error before any error handling happens.
                PinEnrollmentView loadingView = activating.view;
                if (loadingView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(Strings.INSTANCE.get(4332));
                    throw null;
                }

                ActivityHost.LoadableDefaults.setLoading(loadingView, false, 1, null);
                // The error code is recorded before the dialog shows the matching detail message
                // with default dialog options.
                activating.errorMessages.trackError(error.errorCode);
                Logger3 logger = LogUtils.logger;
                DialogHost.DialogDefaults.showTextWithDefaults(activating.dialogHost, activating.errorMessages.getDetailMessage(error), null, null, 0, 0, null, 62, null);
            }
        }

    }

    @Override
    public void onError(ApiException2 error) {
        Intrinsics.checkNotNullParameter(error, Strings.INSTANCE.get(4333));
        // This path also tracks an enrollment failure event. Unlike onSuccess, it leaves
        // biometricStepDone unchanged.
        ActivityHost.LoadableDefaults.setLoading(this.owner.view, false, 1, null);
        SignNavigation.launchWithBundle(this.owner.analyticsTracker, AnalyticsTracker.AnalyticsEvent.ENROLLMENT_PASSWORD_FAILURE);
        this.owner.errorMessages.trackError(error.errorCode);
        Logger3 logger = LogUtils.logger;
        PinEnrollmentPresenter presenter = this.owner;
        DialogHost.DialogDefaults.showTextWithDefaults(presenter.dialogHost, presenter.errorMessages.getDetailMessage(error), null, null, 0, 0, null, 62, null);
    }

    public KeyPairCallback(PinEnrollmentPresenter owner) {
        this.owner = owner;
    }
}
