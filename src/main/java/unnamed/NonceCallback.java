/*
 * Handles the enrollment nonce response. A non-empty nonce is handed, with the private key, to the
 * presenter's key manager wrapped in a new BiometricSignCallback2. A null or empty nonce becomes
 * an ApiException2 and takes the same error path as a failed request: loading stops, the view
 * navigates back and the mapped detail message is shown in a dialog.
 */
package unnamed;

import java.security.PrivateKey;
import java.util.Objects;

import mobile.santander.de.smartsign.domain.entities.ResponseGetEnrollementNounce;

public final class NonceCallback implements RetryingRequest.Callback {

    /**
     * Presenter whose view, dialog host, error mapper and key manager this callback uses.
     */
    public final EnrollmentPresenter viewModel;
    /**
     * Key passed on unchanged to the signing callback.
     */
    public final PrivateKey privateKey;


    @Override
    public void onSuccess(Object o) {
        ResponseGetEnrollementNounce responseNonce = (ResponseGetEnrollementNounce) o;
        NullChecks.checkParameterNotNull(responseNonce, Strings2.StringResources.get(6341));
        // Both null and empty nonces skip the signing step and fall through to onError.
        if (responseNonce.getEnrollementNounce() != null) {
            String receivedNonce = responseNonce.getEnrollementNounce();
            NullChecks.checkNotNull(receivedNonce);
            if (receivedNonce.length() > 0) {
                EnrollmentPresenter presenter = this.viewModel;
                PrivateKey key = this.privateKey;
                String enrollmentNonce = responseNonce.getEnrollementNounce();
                NullChecks.checkNotNull(enrollmentNonce);
                Objects.requireNonNull(presenter);
                NullChecks.checkParameterNotNull(key, Strings2.StringResources.get(6342));
                NullChecks.checkParameterNotNull(enrollmentNonce, Strings2.StringResources.get(6343));
                KeyManager keyManager = presenter.keyManager;
                BiometricSignCallback2 callback = new BiometricSignCallback2(presenter, key, enrollmentNonce);
                Objects.requireNonNull(keyManager);
                NullChecks.checkParameterNotNull(callback, Strings2.StringResources.get(6344));
                // The callback is stored before taskCallback receives the key manager, so the task
                // sees the new callback.
                keyManager.callback = callback;
                keyManager.taskCallback.accept(keyManager);
                return;
            }
        }
        this.onError(new ApiException2(1007, Strings2.StringResources.get(6345)));

    }



    @Override
    public void onError(ApiException2 apiException) {
        NullChecks.checkParameterNotNull(apiException, Strings2.StringResources.get(6346));
        // Loading is switched off before going back and showing the dialog.
        ActivityHost.LoadableDefaults.setLoading(this.viewModel.getView(), false, 1, null);
        this.viewModel.getView().navigateBack();
        EnrollmentPresenter presenter = this.viewModel;
        DialogHost dialogHost = presenter.dialogHost;
        String errorMessage = presenter.errorMapper.getDetailMessage(apiException);
        DialogHost.DialogDefaults.showTextWithDefaults(dialogHost, errorMessage, null, null, 0, 0, null, 62, null);
    }


    public NonceCallback(EnrollmentPresenter presenter, PrivateKey privateKey) {
        super();
        this.viewModel = presenter;
        this.privateKey = privateKey;
    }
}
