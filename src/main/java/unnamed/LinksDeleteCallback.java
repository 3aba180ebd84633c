/*
 * Handles the reply of a delete-transaction request for the sign presenter. On success it ends the
 * view's loading state and reads the optional callback URL from the response links. A non-blank
 * URL goes to the view's showMessage. Without a usable URL, or when showMessage throws, it closes
 * the transaction through CloseTransactionAction. On error it ends loading and hands the
 * ApiException2 to the presenter.
 */
package unnamed;

import mobile.santander.de.smartsign.domain.entities.LinksCallback;
import mobile.santander.de.smartsign.domain.entities.ResponseDeleteTransaction;

public final class LinksDeleteCallback implements RetryingRequest.Callback {

   public final SignTransactionPresenter presenter;
   /**
    * Passed unchanged to CloseTransactionAction whenever this callback closes the transaction.
    */
   public final boolean showProgress;

   @Override
   public void onSuccess(final Object o) {
      final ResponseDeleteTransaction result = (ResponseDeleteTransaction) o;
      NullChecks.checkParameterNotNull(result, Strings2.resources.get(7828));
      SignView view = this.presenter.getView();
      String redirectUrl = null;
      // Loading is switched off before the reply is examined, so it ends on both the link path and
      // the closing path.
      ActivityHost.LoadableDefaults.setLoading(view, false, 1, null);
      SignTransactionPresenter presenter = this.presenter;
      final LinksCallback links = result.getLinksCallback();
      if (links != null) {
         redirectUrl = links.getCallback();
      }
      boolean showProgress = this.showProgress;
      // The presenter's links are marked handled on every successful reply, before any link is opened.
      presenter.linksHandled = true;
      CloseTransactionAction closeAction = new CloseTransactionAction(presenter, showProgress);
      // Opens the callback link; the transaction is only closed here when there is none or opening it fails
      if (redirectUrl != null && !StringsKt.isBlank(redirectUrl)) {
         Object outcome;
         try {
            Result3.Companion companion = Result3.companion;
            presenter.getView().showMessage(redirectUrl);
            outcome = UnitResult.INSTANCE;
         } catch (Throwable e) {
            Result3.Companion companion = Result3.companion;
            // The throwable is kept as a failure value instead of propagating, so the check below
            // can see it.
            outcome = ErrorHandler.createFailure(e);
         }
         // Only an exception from showMessage falls through to closing the transaction.
         if (Result3.exceptionOrNull(outcome) == null) {
            return;
         }
         Logger3 logger = LogUtils.logger;
      }
      closeAction.execute();
   }

   public LinksDeleteCallback(final SignTransactionPresenter presenter, final boolean showProgress) {
      this.presenter = presenter;
      this.showProgress = showProgress;
   }

   @Override
   public void onError(final ApiException2 error) {
      NullChecks.checkParameterNotNull(error, Strings2.resources.get(7829));
      // This path only clears loading and delegates; no transaction is closed and linksHandled is
      // left as it was.
      ActivityHost.LoadableDefaults.setLoading(this.presenter.getView(), false, 1, null);
      this.presenter.handleError(error);
   }
}
