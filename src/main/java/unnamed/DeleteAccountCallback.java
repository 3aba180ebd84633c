package unnamed;

import android.content.DialogInterface;

import java.security.PrivateKey;

/**
 * Confirmation of the delete-account dialog. The dialog is shown with the cancel label first, so
 * onNegative is the accept button: it signs the enrollment id with the device key and disables the
 * enrollment. Whatever the outcome, EnrollmentCallback ends in the presenter's onDisableCompleted.
 */
public final class DeleteAccountCallback implements DialogHost.TwoButtonListener {
    public final EnrollmentPresenter presenter;

    public DeleteAccountCallback(EnrollmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPositive(DialogInterface dialog) {
    }

    @Override
    public void onNegative(DialogInterface dialog) {
        EnrollmentPresenter presenter = this.presenter;
        EnrollmentCallback callback = new EnrollmentCallback(presenter);
        presenter.getView().showLoading();
        presenter.privateKeyFetchTask.setCallback(new AsyncUseCase.Callback<PrivateKey>() {
            @Override
            public void onSuccess(PrivateKey privateKey) {
                // The authorisation is the signature of the Base64 form of the enrollment id.
                String enrollmentId = presenter.sessionStore.readSecretPrimary();
                String encoded = Base64Encoder.encodeBase64(enrollmentId, kotlin.text.Charsets.UTF_8, Strings2.resources.get(1901), 2);
                String signature = presenter.cryptoHelper.sign(encoded, privateKey);
                DisableEnrollmentAction action = presenter.disableEnrollmentAction;
                action.callback = callback;
                // After a refreshed token the request runs again; a failed refresh ends like any error.
                action.execute(signature, enrollmentId, new DefaultRetryAction(action), () -> {
                    presenter.onDisableCompleted();
                    return UnitResult.INSTANCE;
                }, new SslPinningAction(presenter), false, EmptyLambda.INSTANCE);
            }

            @Override
            public void onError(ApiException2 error) {
                callback.onError(error);
            }
        });
    }
}
