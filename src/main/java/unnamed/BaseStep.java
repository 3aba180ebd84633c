/*
 * Abstract base for flow steps that carry an injected token fetcher and session store and hand
 * their work to ErrorDialogHandler.ErrorDialogUtils, passing this step as the handler. launchFlow
 * passes private-key fetching to handlePrivateKeyFetch. runWithSession shows progress and then
 * registers a SessionKeyCallback2 on the key task. showErrorDialog delegates dialog display.
 */
package unnamed;

import android.app.Activity;

import javax.inject.Inject;

import mobile.santander.de.smartsign.utils.SessionStore;

public abstract class BaseStep<V> implements ErrorDialogHandler<V> {

    /**
     * Field-injected; the methods below take their own storage argument instead of reading this
     * injected one.
     */
    @Inject
    public OAuthTokenFetcher session;

    @Inject
    public SessionStore storage;

    public void launchFlow(DialogHost dialogHost, SessionStore storage, PrivateKeyFetchTask privateKeyFetchCase, DisableEnrollmentAction disableEnrollmentAction, CryptoHelper cryptoHelper, Thunk<UnitResult> onComplete) {
        NullChecks.checkParameterNotNull(dialogHost, StringTable.store.decode(4670));
        NullChecks.checkParameterNotNull(storage, StringTable.store.decode(4671));
        NullChecks.checkParameterNotNull(privateKeyFetchCase, StringTable.store.decode(4672));
        NullChecks.checkParameterNotNull(disableEnrollmentAction, StringTable.store.decode(4673));
        NullChecks.checkParameterNotNull(cryptoHelper, StringTable.store.decode(4674));
        // onComplete is not null-checked here, unlike in runWithSession and showErrorDialog, so it
        // reaches the utility exactly as given.
        ErrorDialogHandler.ErrorDialogUtils.handlePrivateKeyFetch(this, dialogHost, storage, privateKeyFetchCase, disableEnrollmentAction, cryptoHelper, onComplete);
    }

    /**
     * Shows progress (DialogHost.dismissCurrent shows the loading dialog), then fetches the key
     * asynchronously. SessionKeyCallback2 receives everything needed to continue, and this method
     * never hides the progress itself.
     */
    public void runWithSession(DialogHost dialogHost, SessionStore storage, PrivateKeyFetchTask privateKeyFetchCase, CryptoHelper cryptoHelper, SignInOperation signInUseCase, ReadTransactionsTask accountLoadCase, Thunk<UnitResult> onSessionStatusCallback) {
        NullChecks.checkParameterNotNull(dialogHost, StringTable.store.decode(4678));
        NullChecks.checkParameterNotNull(storage, StringTable.store.decode(4679));
        NullChecks.checkParameterNotNull(privateKeyFetchCase, StringTable.store.decode(4680));
        NullChecks.checkParameterNotNull(cryptoHelper, StringTable.store.decode(4681));
        NullChecks.checkParameterNotNull(signInUseCase, StringTable.store.decode(4682));
        NullChecks.checkParameterNotNull(accountLoadCase, StringTable.store.decode(4683));
        NullChecks.checkParameterNotNull(onSessionStatusCallback, StringTable.store.decode(4684));
        // Runs before the callback is registered, so the loading state is already requested when
        // the key fetch can report back.
        dialogHost.dismissCurrent();
        // Registering the callback is the last step; SessionKeyCallback2 gets every dependency it
        // needs to continue, including onSessionStatusCallback, and is responsible for what
        // happens after the fetch.
        privateKeyFetchCase.setCallback(new SessionKeyCallback2(this, storage, cryptoHelper, dialogHost, signInUseCase, accountLoadCase, onSessionStatusCallback));
    }

    @Override
    public void showErrorDialog(DialogHost dialogHost, SessionStore storage, Activity activity, FlowEvent event, Thunk<UnitResult> onComplete) {
        NullChecks.checkParameterNotNull(dialogHost, StringTable.store.decode(4675));
        NullChecks.checkParameterNotNull(storage, StringTable.store.decode(4676));
        NullChecks.checkParameterNotNull(onComplete, StringTable.store.decode(4677));
        // activity and event are not checked and may reach the utility as null.
        ErrorDialogHandler.ErrorDialogUtils.showErrorDialog(this, dialogHost, storage, activity, event, onComplete);
    }
}
