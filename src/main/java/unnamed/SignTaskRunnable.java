package unnamed;

/**
 * When the sign task's token is ready, the sign flow starts; a failure is shown.
 */
public final class SignTaskRunnable implements AsyncUseCase.Callback {
    public final SignTransactionPresenter presenter;

    public SignTaskRunnable(SignTransactionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        this.presenter.startFlow();
    }

    @Override
    public void onError(ApiException2 error) {
        this.presenter.showError(error);
    }
}
