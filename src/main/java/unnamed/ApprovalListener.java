/*
 * Carries the five collaborators that ErrorDialogUtils.clearKeysAndReadTransactions needs and
 * forwards them from a RetryingRequest callback. The request's result value is not used for
 * anything.
 */
package unnamed;

import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Success and error both end in the same key reset and transaction read, with the same arguments.
 */
public final class ApprovalListener implements RetryingRequest.Callback {
    public final ErrorDialogHandler owner;
    public final DialogHost navigator;
    public final SessionStore helper;
    public final ReadTransactionsTask state;
    public final Thunk onSuccessCallback;

    public ApprovalListener(ErrorDialogHandler owner, DialogHost navigator, SessionStore helper, ReadTransactionsTask state, Thunk onSuccessCallback) {
        super();
        this.owner = owner;
        this.navigator = navigator;
        this.helper = helper;
        this.state = state;
        this.onSuccessCallback = onSuccessCallback;
    }

    @Override
    public void onSuccess(Object response) {
        ((Boolean) response).booleanValue();
        Logger3 logger = LogUtils.logger;
        ErrorDialogHandler.ErrorDialogUtils.clearKeysAndReadTransactions(this.owner, this.navigator, this.helper, this.state, this.onSuccessCallback);
    }

    @Override
    public void onError(ApiException2 e) {
        // A null error is rejected before the reset.
        NullChecks.checkParameterNotNull(e, Strings2.StringResources.get(3843));
        Logger3 logger = LogUtils.logger;
        ErrorDialogHandler.ErrorDialogUtils.clearKeysAndReadTransactions(this.owner, this.navigator, this.helper, this.state, this.onSuccessCallback);
    }
}
