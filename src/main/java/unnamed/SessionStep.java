/*
 * Injectable step that holds an AuthRepository and shows error dialogs by delegating to
 * ErrorDialogUtils with itself as the handler. Unlike BaseStep it has no key-fetch or session
 * methods.
 */
package unnamed;

import android.app.Activity;

import javax.inject.Inject;

import mobile.santander.de.smartsign.utils.SessionStore;

public final class SessionStep implements ErrorDialogHandler<Object> {

    /**
     * Constructor injection; a null repository fails the parameter check.
     */
    @Inject
    public SessionStep(AuthRepository repository) {
        NullChecks.checkParameterNotNull(repository, StringTable.store.decode(4786));
        this.tokenStorage = repository;
    }

    @Override
    public void showErrorDialog(DialogHost dialogHost, SessionStore storage, Activity activity, FlowEvent event, Thunk<UnitResult> onComplete) {
        NullChecks.checkParameterNotNull(dialogHost, StringTable.store.decode(4787));
        NullChecks.checkParameterNotNull(storage, StringTable.store.decode(4788));
        // activity and event are passed on unchecked.
        NullChecks.checkParameterNotNull(onComplete, StringTable.store.decode(4789));
        ErrorDialogHandler.ErrorDialogUtils.showErrorDialog(this, dialogHost, storage, activity, event, onComplete);
    }

    public final AuthRepository tokenStorage;
}
