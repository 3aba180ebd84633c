package unnamed;

/**
 * Outcome of removing the biometric key on the server. Once it is gone, the stored biometric value
 * is cleared and the switch shows it off; a failure shows its error.
 */
public final class SignInFinishHandler implements RetryingRequest.Callback {
    public final EnrollmentPresenter presenter;

    public SignInFinishHandler(EnrollmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        this.presenter.sessionStore.storeOrRemove(null);
        ActivityHost.LoadableDefaults.setLoading(this.presenter.getView(), false, 1, null);
        this.presenter.getView().setBiometricEnabled(false);
    }

    @Override
    public void onError(ApiException2 error) {
        EnrollmentPresenter presenter = this.presenter;
        ActivityHost.LoadableDefaults.setLoading(presenter.getView(), false, 1, null);
        DialogHost.DialogDefaults.showTextWithDefaults(presenter.dialogHost, presenter.errorMapper.getDetailMessage(error), null, null, 0, 0, null, 62, null);
    }
}
