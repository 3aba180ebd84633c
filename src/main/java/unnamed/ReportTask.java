package unnamed;

import javax.inject.Inject;

import mobile.santander.de.smartsign.domain.entities.RequestTransactions;
import mobile.santander.de.smartsign.domain.entities.Transactions;
import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Loads a page of transactions through the repository, pending ones from the network and the
 * history from the cache or the network. The request stays stored, so a later retry sends it
 * again with the changes made to it.
 */
public final class ReportTask extends RetryingRequest {
    public SmartSignRepository repository;
    public AsyncUseCase.Callback<? super Transactions> callback;
    public RequestTransactions request;
    public Thunk<UnitResult> onSuccess;
    public Thunk<UnitResult> onFailure;
    public Thunk<UnitResult> onRetry;
    public Thunk<UnitResult> onSessionExpired;
    public boolean requiresAuth;

    /**
     * Bit 2 of mask installs the default success action, which retries the request; bit 32 sets
     * requiresAuth to false. Stores the request and callbacks, then hands the task to its
     * background runner.
     */
    public static void fetch(ReportTask task, RequestTransactions request, Thunk onSuccess, Thunk onFailure, Thunk onRetry, Thunk onSessionExpired, boolean requiresAuth, AsyncUseCase.Callback callback, int mask) {
        if ((mask & 2) != 0) {
            onSuccess = new DefaultRetryAction(task);
        }
        if ((mask & 32) != 0) {
            requiresAuth = false;
        }
        task.callback = callback;
        task.request = request;
        task.onSuccess = onSuccess;
        task.onFailure = onFailure;
        task.onRetry = onRetry;
        task.onSessionExpired = onSessionExpired;
        task.requiresAuth = requiresAuth;
        task.taskCallback.accept(task);
    }

    /**
     * The request is the one fetch stored. forceNetwork skips the cache.
     */
    @Override
    public void execute() {
        try {
            RequestTransactions request = this.request;
            Transactions transactions = this.repository.fetchTransactions(request, request.getForceNetwork());
            post(new TransactionsRunnable(this, transactions));
        } catch (ApiException2 e) {
            onError(e);
        }
    }

    /**
     * 401 fetches a new token and then runs onSuccess, or onFailure when that fails. 1028 runs
     * onRetry and 1030 onSessionExpired; any other code goes to the callback's onError.
     */
    @Override
    public void onError(ApiException2 apiException) {
        switch (apiException.errorCode) {
            case 401:
                RetryingRequest.execute$default(this, this.onSuccess, this.onFailure, this.requiresAuth, 0, null);
                break;
            case 1028:
                post(new Runnable() {
                    @Override
                    public final void run() {
                        ReportTask.this.onRetry.invoke();
                    }
                });
                break;
            case 1030:
                post(new Runnable() {
                    @Override
                    public final void run() {
                        ReportTask.this.onSessionExpired.invoke();
                    }
                });
                break;
            default:
                post(new Runnable() {
                    @Override
                    public final void run() {
                        ReportTask.this.callback.onError(apiException);
                    }
                });
        }
    }

    @Inject
    public ReportTask(AppContext appContext, unnamed.Callback requestMonitor, OAuthTokenFetcher tokenFetcher, SessionStore sessionStore, DialogHost dialogHost, SmartSignRepository smartSignRepository) {
        super(appContext, requestMonitor, tokenFetcher, sessionStore, dialogHost);
        this.repository = smartSignRepository;
    }
}
