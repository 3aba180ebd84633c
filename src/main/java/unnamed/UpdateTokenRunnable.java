package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;

import mobile.santander.de.smartsign.domain.entities.RequestUpdateToken;

/**
 * Sends the device's push token to the new enrollment. The token, Base64-encoded, is signed with
 * the enrollment's private key; the answer goes to EnrollmentUpdateCallback.
 */
public final class UpdateTokenRunnable implements Runnable {
    public final SignStepFourPresenter presenter;
    public final RequestUpdateToken request;

    public UpdateTokenRunnable(SignStepFourPresenter presenter, RequestUpdateToken request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void run() {
        SignStepFourPresenter presenter = this.presenter;
        try {
            PrivateKey privateKey = presenter.keyStore.getPrivateKey();
            // NO_WRAP, so the signed string has no line breaks.
            String encodedToken = Base64.encodeToString(request.getDeviceToken().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            String signature = presenter.cryptoHelper.sign(encodedToken, privateKey);
            AccountTask.updateToken(presenter.accountTask, signature, presenter.enrollmentCache.enrollmentId, request,
                    new EnrollmentUpdateCallback(presenter), EmptyAction.INSTANCE, EmptyAction.INSTANCE, EmptyAction.INSTANCE, 0);
        } catch (ValidationException e) {
            new EnrollmentUpdateCallback(presenter).onError(e);
        }
    }
}
