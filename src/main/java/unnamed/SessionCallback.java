package unnamed;

/**
 * Result of checking, on resume, that the fingerprint key still opens the stored secret: the
 * fingerprint switch is checked when it does and unchecked, with the secret removed, when it
 * doesn't (for example after the device's fingerprints changed).
 */
public final class SessionCallback implements AsyncUseCase.Callback {
    public final EnrollmentPresenter presenter;

    public SessionCallback(EnrollmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        ScreenView view = this.presenter.getView();
        view.hideLoading();
        view.showErrorDialog();
    }

    @Override
    public void onError(ApiException2 error) {
        ScreenView view = this.presenter.getView();
        view.hideLoading();
        view.navigateBack();
        this.presenter.sessionStore.storeOrRemove(null);
    }
}
