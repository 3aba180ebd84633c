/*
 * Injectable error-dialog handler that null-checks its arguments and hands them, with itself, to
 * the shared ErrorDialogHandler.ErrorDialogUtils.showErrorDialog.
 */
package unnamed;

import android.app.Activity;

import javax.inject.Inject;

import mobile.santander.de.smartsign.utils.SessionStore;

public final class DefaultDialogHandler implements ErrorDialogHandler<Object> {
    @Override
    public void showErrorDialog(DialogHost dialogHost, SessionStore sessionStore, Activity activity, FlowEvent event, Thunk onNoAction) {
	// Only dialogHost, sessionStore and onNoAction are checked; activity and event pass through
	// even when null.
	NullChecks.checkParameterNotNull(dialogHost, Strings2.strings.string(7550));
	NullChecks.checkParameterNotNull(sessionStore, Strings2.strings.string(7551));
	NullChecks.checkParameterNotNull(onNoAction, Strings2.strings.string(7552));
	ErrorDialogHandler.ErrorDialogUtils.showErrorDialog(this, dialogHost, sessionStore, activity, event, onNoAction);
    }

    @Inject
    public DefaultDialogHandler() {
    }
}
