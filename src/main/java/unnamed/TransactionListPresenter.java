/*
 * Presenter for a transaction list screen. start calls showSoftLoading and hideLoading on the
 * attached view and then schedules a TransactionListStartTask. fetchTransactions builds a
 * RequestTransactions from the URL, the language and a stored secret, and passes it to
 * ReportTask.fetch together with thunks for errors, SSL pinning and session expiry and a success
 * callback. On success, the valid transactions replace the contents of a TreeSet held by a lazy
 * holder, the view receives that set, and the screen switches between the empty and pending
 * messages. The view field must be set before any of this runs, because each read throws when it
 * is null.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.TreeSet;

import javax.inject.Inject;

import mobile.santander.de.smartsign.domain.entities.ContentLanguage;
import mobile.santander.de.smartsign.domain.entities.RequestTransactions;
import mobile.santander.de.smartsign.domain.entities.Transaction;
import mobile.santander.de.smartsign.domain.entities.Transactions;
import mobile.santander.de.smartsign.utils.SessionStore;

public final class TransactionListPresenter extends BaseStep<TransactionView2> {
   /**
    * Assigned from outside after construction; every method here throws if it is still null when
    * read.
    */
   public TransactionView2 view;
   public final ReportTask transactionService;
   public final Scheduler scheduler;
   public final SessionRepository sessionStore;
   public final DialogHost errorReporter;
   public final ErrorMessages errorMapper;
   public final CryptoHelper resourceProvider;
   public final SessionStore deviceInfo;
   public final SettingsRepository languageProvider;
   /**
    * Holder whose getValue yields the transaction TreeSet, built from TransactionSetFactory, which
    * creates an empty set.
    */
   public final Lazy2 pendingTransactions$delegate;

   public final void start() {
      TransactionView2 currentView = this.view;
      // The same message is used for both null checks in this method.
      String viewName = AppConstants.Text.get(7105);
      if (currentView == null) {
         NullChecks.throwCustomError(viewName);
         throw null;
      }

      currentView.showSoftLoading();
      // The field is read again after showSoftLoading. If the view was detached during that call, the check
      // throws instead of calling hideLoading on a stale reference.
      currentView = this.view;
      if (currentView == null) {
         NullChecks.throwCustomError(viewName);
         throw null;
      }

      currentView.hideLoading();
      // The task is scheduled only after both view calls succeed; a missing view throws before
      // anything is scheduled.
      this.scheduler.schedule(new TransactionListStartTask(this));
   }

   @Inject
   public TransactionListPresenter(ReportTask transactionService, Scheduler scheduler, SessionRepository sessionStore, DialogHost errorReporter, ErrorMessages errorMapper, CryptoHelper resourceProvider, SessionStore deviceInfo, SettingsRepository languageProvider) {
      super();
      NullChecks.checkParameterNotNull(transactionService, AppConstants.Text.get(7097));
      NullChecks.checkParameterNotNull(scheduler, AppConstants.Text.get(7098));
      NullChecks.checkParameterNotNull(sessionStore, AppConstants.Text.get(7099));
      NullChecks.checkParameterNotNull(errorReporter, AppConstants.Text.get(7100));
      NullChecks.checkParameterNotNull(errorMapper, AppConstants.Text.get(7101));
      NullChecks.checkParameterNotNull(resourceProvider, AppConstants.Text.get(7102));
      NullChecks.checkParameterNotNull(deviceInfo, AppConstants.Text.get(7103));
      NullChecks.checkParameterNotNull(languageProvider, AppConstants.Text.get(7104));
      this.transactionService = transactionService;
      this.scheduler = scheduler;
      this.sessionStore = sessionStore;
      this.errorReporter = errorReporter;
      this.errorMapper = errorMapper;
      this.resourceProvider = resourceProvider;
      this.deviceInfo = deviceInfo;
      this.languageProvider = languageProvider;
      this.pendingTransactions$delegate = LazyFactory.create(TransactionSetFactory.INSTANCE);
   }

   public final void fetchTransactions(String url) {
      // The stored secret is sent in the challenge position of the request.
      String challenge = this.deviceInfo.readSecretPrimary();
      ContentLanguage language = this.languageProvider.getLanguage();
      Boolean flag = Boolean.TRUE;
      // Apart from url, language and challenge, every argument is null or a constant.
      RequestTransactions params = new RequestTransactions(url, language, challenge, null, null, flag, null, null, false);
      ReportTask service = this.transactionService;

      // Used when the request fails. It keeps pending wording if the view already shows rows,
      // otherwise it shows the empty state, and it always ends with hideSoftLoading.
      final class OnErrorAction extends Lambda implements Thunk {
         @Override
         public Object invoke() {
            if (TransactionListPresenter.this.getView().count() > 0) {
               TransactionListPresenter.this.showPendingState();
            } else {
               TransactionListPresenter.this.showEmptyState();
               TransactionListPresenter.this.getView().showLoading();
            }

            TransactionListPresenter.this.getView().hideSoftLoading();
            return UnitResult.INSTANCE;
         }

         public OnErrorAction() {
            super(0);
         }
      }

      OnErrorAction onError = new OnErrorAction();

      // Shows the error dialog for FlowEvent.SESSION_EXPIRED on the view's activity, using
      // presenter.errorReporter and presenter.deviceInfo.
      final class SessionExpiredAction extends Lambda implements Thunk {
         @Override
         public Object invoke() {
            TransactionListPresenter presenter = TransactionListPresenter.this;
            ErrorDialogHandler.ErrorDialogUtils.showErrorDialogWithDefaults(presenter, presenter.errorReporter, presenter.deviceInfo, presenter.getView().getActivity(), FlowEvent.SESSION_EXPIRED, null, 16, null);
            return UnitResult.INSTANCE;
         }

         public SessionExpiredAction() {
            super(0);
         }
      }

      SessionExpiredAction onSessionExpired = new SessionExpiredAction();

      // Same dialog call as SessionExpiredAction, but for FlowEvent.SSL_PINNING.
      final class SslPinningAction extends Lambda implements Thunk {
         @Override
         public Object invoke() {
            TransactionListPresenter presenter = TransactionListPresenter.this;
            ErrorDialogHandler.ErrorDialogUtils.showErrorDialogWithDefaults(presenter, presenter.errorReporter, presenter.deviceInfo, presenter.getView().getActivity(), FlowEvent.SSL_PINNING, null, 16, null);
            return UnitResult.INSTANCE;
         }

         public SslPinningAction() {
            super(0);
         }
      }

      // Arguments in order: the request, null, the error thunk, the SSL pinning thunk, the
      // session-expired thunk, true, the result callback and 2.
      ReportTask.fetch(service, params, null, onError, new SslPinningAction(), onSessionExpired, true, new RetryingRequest.Callback() {
         @Override
         public void onSuccess(Object result) {
            Transactions transactions = (Transactions) result;
            // A null result leaves the kept set as it is, and that set alone decides between the
            // empty and pending states.
            if (transactions != null) {
               // keep only the transactions that are still valid
               ArrayList list = new ArrayList<>();
               for (Transaction transaction : transactions.getTransactions()) {
                  if (transaction.isValid()) {
                     list.add(transaction);
                  }
               }

               // Clearing and then adding reuses the same TreeSet instance, so existing references
               // to it see the new contents; entries that compare equal collapse into one.
               TransactionListPresenter.this.getPendingTransactions().clear();
               TransactionListPresenter.this.getPendingTransactions().addAll(list);
               TransactionListPresenter.this.getView().showTransactions(TransactionListPresenter.this.getPendingTransactions());
               // Example: 5 transactions of which none is valid leave the set empty, so the empty
               // state is shown; a single valid one shows the pending state.
               if (TransactionListPresenter.this.getPendingTransactions().size() <= 0) {
                  TransactionListPresenter.this.showEmptyState();
                  TransactionListPresenter.this.getView().showLoading();
               } else {
                  TransactionListPresenter.this.showPendingState();
               }
            } else {
               Logger3 logger = LogUtils.logger;
               if (TransactionListPresenter.this.getPendingTransactions().size() <= 0) {
                  TransactionListPresenter.this.showEmptyState();
                  TransactionListPresenter.this.getView().showLoading();
               } else {
                  TransactionListPresenter.this.showPendingState();
               }
            }

            TransactionListPresenter.this.getView().hideSoftLoading();
         }

         @Override
         public void onError(ApiException2 error) {
            NullChecks.checkParameterNotNull(error, AppConstants.Text.get(3956));
            Logger3 logger = LogUtils.logger;
            TransactionListPresenter presenter = TransactionListPresenter.this;
            // The mapped detail message for the error is shown before the screen state is updated.
            DialogHost.DialogDefaults.showTextWithDefaults(presenter.errorReporter, presenter.errorMapper.getDetailMessage(error), null, null, 0, 0, null, 62, null);
            // Unlike the success path, this chooses the state from the view's row count rather
            // than from the kept set.
            if (TransactionListPresenter.this.getView().count() > 0) {
               TransactionListPresenter.this.showPendingState();
            } else {
               TransactionListPresenter.this.showEmptyState();
               TransactionListPresenter.this.getView().showLoading();
            }

            TransactionListPresenter.this.getView().hideSoftLoading();
         }
      }, 2);
   }

   /**
    * Casts the holder's value; the first call creates the empty set.
    */
   public final TreeSet<Transaction> getPendingTransactions() {
      return (TreeSet) this.pendingTransactions$delegate.getValue();
   }

   /**
    * Checked accessor used by the callbacks; it throws instead of returning null.
    */
   public final TransactionView2 getView() {
      TransactionView2 currentView = this.view;
      if (currentView == null) {
         NullChecks.throwCustomError(AppConstants.Text.get(7106));
         throw null;
      }

      return currentView;
   }

   /**
    * Empty state uses the plain home message and then calls showCalm on the view.
    */
   public final void showEmptyState() {
      TransactionView2 currentView = this.view;
      String viewName = AppConstants.Text.get(7107);
      if (currentView == null) {
         NullChecks.throwCustomError(viewName);
         throw null;
      }

      // select comes before showCalm, and the view is read again between the two calls, so it must
      // still be set then.
      currentView.select(mobile.santander.de.smartsign.R.string.home_message);
      currentView = this.view;
      if (currentView == null) {
         NullChecks.throwCustomError(viewName);
         throw null;
      }

      currentView.showCalm();
   }

   /**
    * Mirrors showEmptyState with the pending message, ending with refresh instead of showCalm.
    */
   public final void showPendingState() {
      TransactionView2 currentView = this.view;
      String viewName = AppConstants.Text.get(7108);
      if (currentView == null) {
         NullChecks.throwCustomError(viewName);
         throw null;
      }

      currentView.select(mobile.santander.de.smartsign.R.string.home_message_pending);
      currentView = this.view;
      if (currentView == null) {
         NullChecks.throwCustomError(viewName);
         throw null;
      }

      currentView.refresh();
   }
}
