package unnamed;

/**
 * Ends the loading state of the last step once the stored enrollment has been read back.
 */
public final class EnrollmentCompletionCallback implements AsyncUseCase.Callback {
    public final SignStepFourPresenter presenter;

    public EnrollmentCompletionCallback(SignStepFourPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        ActivityHost.LoadableDefaults.setLoading(this.presenter.view, false, 1, null);
    }

    @Override
    public void onError(ApiException2 error) {
        ActivityHost.LoadableDefaults.setLoading(this.presenter.view, false, 1, null);
    }
}
