/*
 * Ends a retried request for the transaction list presenter. Either outcome first clears the
 * view's loading state. A failure is also turned into a detail message by the presenter's error
 * mapper and shown through its error reporter.
 */
package unnamed;

public final class ApiCallback implements RetryingRequest.Callback {
    public final TransactionListPresenter presenter;

    public ApiCallback(TransactionListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        Boolean value = (Boolean) result;
        // Loading is cleared on both paths, so the view never stays in its loading state once the
        // request ends.
        ActivityHost.LoadableDefaults.setLoading(this.presenter.getView(), false, 1, null);
        Logger3 logger = LogUtils.logger;
    }

    @Override
    public void onError(ApiException2 error) {
        NullChecks.checkParameterNotNull(error, Strings2.StringResources.get(1623));
        ActivityHost.LoadableDefaults.setLoading(this.presenter.getView(), false, 1, null);
        Logger3 logger = LogUtils.logger;
        DialogHost.DialogDefaults.showTextWithDefaults(this.presenter.errorReporter, this.presenter.errorMapper.getDetailMessage(error), null, null, 0, 0, null, 62, null);
    }
}
