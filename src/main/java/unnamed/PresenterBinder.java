/*
 * An injectable error-dialog handler. showErrorDialog checks that the dialog helper, preferences
 * and positive action are non-null, then forwards everything to ErrorDialogUtils.showErrorDialog
 * with itself as the handler.
 */
package unnamed;

import android.app.Activity;

import javax.inject.Inject;

import mobile.santander.de.smartsign.utils.SessionStore;

public final class PresenterBinder implements ErrorDialogHandler<ErrorView> {
  @Inject
  public SessionStore prefs;
  public ErrorView view;

  @Inject
  public PresenterBinder() {}

  @Override
  public void showErrorDialog(final DialogHost dialogsHelper, SessionStore prefs2, Activity activity
		, FlowEvent event, Thunk<UnitResult> positiveAction) {
    NullChecks.checkParameterNotNull(dialogsHelper, Res.strings.get(4772));
    NullChecks.checkParameterNotNull(prefs2, Res.strings.get(4773));
    NullChecks.checkParameterNotNull(positiveAction, Res.strings.get(4774));

    ErrorDialogHandler.ErrorDialogUtils.showErrorDialog(this, dialogsHelper, prefs2, activity, event, positiveAction);
  }
}
