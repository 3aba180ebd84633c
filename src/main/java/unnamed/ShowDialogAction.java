/*
 * Bundles a handler, a dialog host, a session store, a transactions task and a follow-up Thunk,
 * then forwards them in that order to the static clearKeysAndReadTransactions each time invoke
 * runs.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Deferred action holding the arguments for clearKeysAndReadTransactions. Each invoke returns
 * UnitResult.INSTANCE.
 */
public final class ShowDialogAction extends Lambda implements Thunk {
    public final ErrorDialogHandler owner;
    public final DialogHost dialogs;
    public final SessionStore preferences;
    public final ReadTransactionsTask errorState;
    public final Thunk callback;

    @Override
    public Object invoke() {
        // Calling invoke twice repeats the whole call, since nothing records that it has already
        // run.
        ErrorDialogHandler.ErrorDialogUtils.clearKeysAndReadTransactions(this.owner, this.dialogs, this.preferences, this.errorState, this.callback);
        return UnitResult.INSTANCE;
    }

    /**
     * Stores every reference as given, without null checks; super(0) matches the no-argument
     * invoke.
     */
    public ShowDialogAction(ErrorDialogHandler errorDialogHandler, DialogHost dialogHost, SessionStore sessionStore, ReadTransactionsTask readTransactionsTask, Thunk callback) {
        super(0);
        this.owner = errorDialogHandler;
        this.dialogs = dialogHost;
        this.preferences = sessionStore;
        this.errorState = readTransactionsTask;
        this.callback = callback;
    }

}
