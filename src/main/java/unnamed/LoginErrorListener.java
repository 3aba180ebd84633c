package unnamed;

/**
 * Receives the outcome of removing the biometric key after a failed biometric login, then shows
 * the error that started it.
 */
public final class LoginErrorListener implements AsyncUseCase.Callback {
    public final LoginPresenter presenter;
    public final ApiException2 error;

    public LoginErrorListener(LoginPresenter presenter, ApiException2 error) {
        this.presenter = presenter;
        this.error = error;
    }

    /**
     * The key is gone, so the stored biometric value is cleared and the fingerprint icon hidden.
     */
    @Override
    public void onSuccess(Object result) {
        this.presenter.settings.storeOrRemove(null);
        ActivityHost.LoadableDefaults.setLoading(this.presenter.getView(), false, 1, null);
        this.presenter.getView().showActivationForm();
        this.presenter.showError(this.error);
    }

    @Override
    public void onError(ApiException2 error) {
        ActivityHost.LoadableDefaults.setLoading(this.presenter.getView(), false, 1, null);
        this.presenter.showError(error);
    }
}
