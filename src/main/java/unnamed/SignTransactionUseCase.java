/*
 * Signs a transaction through the repository, using the request, session id, transaction id and
 * challenge set on the fields. The result is posted to the executor in a SignTransactionRunnable.
 * Failures go to onError, which routes them by code to a retry, a 1036 failure, the onRetry thunk
 * or plain delivery to the callback. This follows the same shape as the login challenge use case,
 * but every ApiException2 is caught.
 */
package unnamed;

import javax.inject.Inject;

import mobile.santander.de.smartsign.domain.entities.RequestSignTransaction;
import mobile.santander.de.smartsign.domain.entities.ResponseSignTransaction;
import mobile.santander.de.smartsign.utils.SessionStore;

public final class SignTransactionUseCase extends RetryingRequest {
   public SmartSignRepository repository;
   public Thunk<UnitResult> onAccept;
   public Thunk<UnitResult> onReject;
   /**
    * Invoked, on the executor, for error code 1028.
    */
   public Thunk<UnitResult> onRetry;
   public RetryingRequest.Callback<? super ResponseSignTransaction> callback;
   /**
    * signRequest, sessionId, transactionId and challenge must all be assigned before execute runs;
    * the first null one ends it with a custom error.
    */
   public RequestSignTransaction signRequest;
   public String sessionId;
   public String transactionId;
   public String challenge;
   public static final int INITIAL_COUNT;

   static {
      INITIAL_COUNT = 0;
   }

   /**
    * Checks signRequest, sessionId, transactionId and challenge in that order, and the first null
    * one throws. Unlike the login challenge, this catches every ApiException2 and passes it to
    * onError.
    */
   @Override
   public void execute() {
      try {
         // repository is set by the constructor after its null check and is not checked again
         // here.
         SmartSignRepository repository = this.repository;
         RequestSignTransaction signRequest = this.signRequest;
         if(signRequest == null) {
            NullChecks.throwCustomError(Strings2.resources.getString(5900));
            throw null;
         }

         String sessionId = this.sessionId;
         if(sessionId == null) {
            NullChecks.throwCustomError(Strings2.resources.getString(5899));
            throw null;
         }

         String transactionId = this.transactionId;
         if(transactionId == null) {
            NullChecks.throwCustomError(Strings2.resources.getString(5898));
            throw null;
         }

         String challenge = this.challenge;
         if(challenge != null) {
            // Reached only with all four values present; the repository call runs on whichever
            // thread runs execute, and only delivery of its result is posted.
            ResponseSignTransaction result = repository.signTransaction(signRequest, sessionId, transactionId, challenge);
            this.post(new SignTransactionRunnable(this, result));
            return;
         }

         // Falling through here means challenge was null, the last of the four checks.
         NullChecks.throwCustomError(Strings2.resources.getString(5897));
         throw null;
      } catch (ApiException2 error) {
         this.onError(error);
         return;
      }

   }

   /**
    * 401 retries through the accept and reject thunks. 403 becomes an ApiFailure with
    * code 1036. 1028 invokes onRetry. Any other code goes to the callback unchanged. Every branch
    * except 401 is posted to the executor.
    */
   @Override
   public void onError(ApiException2 error) {
      NullChecks.checkParameterNotNull(error, Strings2.resources.getString(5901));
      switch(error.errorCode) {
      case 401:
         Thunk<UnitResult> accept = this.onAccept;
         if(accept == null) {
            NullChecks.throwCustomError(Strings2.resources.getString(5903));
            throw null;
         }

         Thunk<UnitResult> reject = this.onReject;
         if(reject == null) {
            NullChecks.throwCustomError(Strings2.resources.getString(5902));
            throw null;
         }

         // A 401 is handled on the current thread without posting: both thunks must be set, or a
         // custom error is thrown before the inherited retry call is made.
         execute$default(this, accept, reject, false, 4, null);
         break;
      case 403:
         this.post(new Runnable() {
            @Override
            public final void run() {
               // The original data is carried over only when the error is an ApiFailure;
               // otherwise the new exception gets null data.
               ApiFailure detailed = error instanceof ApiFailure ? (ApiFailure) error : null;
               // Example: a 403 ApiFailure with detail d and apiError e becomes ApiFailure(1036,
               // d, e); a plain ApiException2 with detail d becomes ApiFailure(1036, d, null).
               SignTransactionUseCase.this.getCallback().onError(new ApiFailure(1036, error.detail, detailed != null ? detailed.apiError : null));
            }
         });
         break;
      case 1028:
         this.post(new Runnable() {
            @Override
            public final void run() {
               // onRetry is read when the runnable runs, so it only has to be set by then, not
               // when the error arrives.
               Thunk<UnitResult> retry = SignTransactionUseCase.this.onRetry;
               if(retry == null) {
                  NullChecks.throwCustomError(Strings2.resources.getString(1149));
                  throw null;
               } else {
                  retry.invoke();
               }
            }
         });
         break;
      default:
         this.post(new Runnable() {
            @Override
            public final void run() {
               // Any unlisted code reaches the callback with the original exception, on the
               // executor.
               SignTransactionUseCase.this.getCallback().onError(error);
            }
         });
      }

   }

   @Inject
   public SignTransactionUseCase(AppContext taskExecutor, unnamed.Callback taskCallback, OAuthTokenFetcher tokenFetcher, SessionStore sessionStore, DialogHost dialogHost, SmartSignRepository repository) {
      super(taskExecutor, taskCallback, tokenFetcher, sessionStore, dialogHost);
      // The checks follow super(...) because Java requires the super call first, so the base
      // constructor receives the arguments before they are checked.
      NullChecks.checkParameterNotNull(taskExecutor, Strings2.resources.getString(5891));
      NullChecks.checkParameterNotNull(taskCallback, Strings2.resources.getString(5892));
      NullChecks.checkParameterNotNull(tokenFetcher, Strings2.resources.getString(5893));
      NullChecks.checkParameterNotNull(sessionStore, Strings2.resources.getString(5894));
      NullChecks.checkParameterNotNull(dialogHost, Strings2.resources.getString(5895));
      NullChecks.checkParameterNotNull(repository, Strings2.resources.getString(5896));
      this.repository = repository;
   }

   @SuppressWarnings("unchecked")
   public final RetryingRequest.Callback<ResponseSignTransaction> getCallback() {
      RetryingRequest.Callback<? super ResponseSignTransaction> callback = this.callback;
      if(callback == null) {
         NullChecks.throwCustomError(Strings2.resources.getString(5904));
         throw null;
      } else {
         return (RetryingRequest.Callback<ResponseSignTransaction>) callback;
      }
   }
}
