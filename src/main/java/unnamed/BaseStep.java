package unnamed;

import android.app.Activity;

import javax.inject.Inject;

import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Base for flow steps. Each method rejects null collaborators, then hands off to the
 * ErrorDialogHandler defaults.
 */
public abstract class BaseStep<V> implements ErrorDialogHandler<V> {

    @Inject
    public TaskHolder session;

    @Inject
    public SessionStore storage;

    /**
     * The storage parameter shadows the injected field, and only the parameter is used. onComplete
     * is passed on unchecked.
     */
    public void launchFlow(DialogHost dialogHost, SessionStore storage, PrivateKeyFetchTask privateKeyFetchCase, DisableEnrollmentAction disableEnrollmentAction, CryptoHelper cryptoHelper, Thunk<UnitResult> onComplete) {
        NullChecks.checkParameter(dialogHost, StringTable.store.decode(4670));
        NullChecks.checkParameter(storage, StringTable.store.decode(4671));
        NullChecks.checkParameter(privateKeyFetchCase, StringTable.store.decode(4672));
        NullChecks.checkParameter(disableEnrollmentAction, StringTable.store.decode(4673));
        NullChecks.checkParameter(cryptoHelper, StringTable.store.decode(4674));
        ErrorDialogHandler.DefaultImpls.launchFlow(this, dialogHost, storage, privateKeyFetchCase, disableEnrollmentAction, cryptoHelper, onComplete);
    }

    /**
     * Shows progress, then fetches the key asynchronously. SessionKeyCallback receives everything
     * needed to continue, and this method never hides the progress itself.
     */
    public void runWithSession(DialogHost dialogHost, SessionStore storage, PrivateKeyFetchTask privateKeyFetchCase, CryptoHelper cryptoHelper, SignInOperation signInUseCase, ReadTransactionsTask accountLoadCase, Thunk<UnitResult> onSessionStatusCallback) {
        NullChecks.checkParameter(dialogHost, StringTable.store.decode(4678));
        NullChecks.checkParameter(storage, StringTable.store.decode(4679));
        NullChecks.checkParameter(privateKeyFetchCase, StringTable.store.decode(4680));
        NullChecks.checkParameter(cryptoHelper, StringTable.store.decode(4681));
        NullChecks.checkParameter(signInUseCase, StringTable.store.decode(4682));
        NullChecks.checkParameter(accountLoadCase, StringTable.store.decode(4683));
        NullChecks.checkParameter(onSessionStatusCallback, StringTable.store.decode(4684));
        dialogHost.showProgress();
        privateKeyFetchCase.execute(new SessionKeyCallback(this, storage, cryptoHelper, dialogHost, signInUseCase, accountLoadCase, onSessionStatusCallback));
    }

    @Override
    public void showErrorDialog(DialogHost dialogHost, SessionStore storage, Activity activity, FlowEvent event, Thunk<UnitResult> onComplete) {
        NullChecks.checkParameter(dialogHost, StringTable.store.decode(4675));
        NullChecks.checkParameter(storage, StringTable.store.decode(4676));
        NullChecks.checkParameter(onComplete, StringTable.store.decode(4677));
        ErrorDialogHandler.DefaultImpls.showErrorDialog(this, dialogHost, storage, activity, event, onComplete);
    }
}
