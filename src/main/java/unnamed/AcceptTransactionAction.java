package unnamed;

/**
 * The accept button's authorization: with a fingerprint on the device the private key is loaded
 * for the biometric prompt, otherwise the PIN dialog asks for the user's PIN.
 */
public final class AcceptTransactionAction implements AsyncUseCase.Callback {
    public final SignTransactionPresenter presenter;

    public AcceptTransactionAction(SignTransactionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        SignTransactionPresenter presenter = this.presenter;
        // 1 means fingerprint hardware with an enrolled fingerprint.
        if (presenter.appConfig.getAvailability() == 1) {
            presenter.dispatcher.setCallback(new BiometricAuthCallback2(presenter));
        } else {
            presenter.showPinDialog();
        }
    }

    @Override
    public void onError(ApiException2 error) {
        ActivityHost.LoadableDefaults.setLoading(this.presenter.getView(), false, 1, null);
        this.presenter.showError(error);
    }
}
