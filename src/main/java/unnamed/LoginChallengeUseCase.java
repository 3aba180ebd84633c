/*
 * Requests a login challenge for the username and password fields, maps the raw API response and
 * posts it to the executor in a LoginChallengeRunnable. onError routes failures by code. 401
 * retries through the inherited execute$default with the accept and reject thunks, 403 is reported
 * as a new ApiException2 with code 1032, and 1028 invokes onLoginRequired. Any other code reaches
 * the callback unchanged. Callers must set the credentials, callback and thunks before running,
 * since each missing one throws a custom error when reached.
 */
package unnamed;

import java.util.Objects;

import javax.inject.Inject;

import mobile.santander.de.smartsign.domain.entities.ResponseRequestLoginChallenge;
import mobile.santander.de.smartsign.utils.SessionStore;

public final class LoginChallengeUseCase extends RetryingRequest {
   public SmartSignRepository repository;
   public Thunk<UnitResult> onAccept;
   public Thunk<UnitResult> onReject;
   public Thunk<UnitResult> onLoginRequired;
   public RetryingRequest.Callback<? super ResponseRequestLoginChallenge> callback;
   public static final int INITIAL_COUNT;
   public String username;
   public String password;

   static {
      INITIAL_COUNT = 0;
   }

   /**
    * Only ApiFailure is caught here, so any other ApiException2 thrown by the request
    * leaves execute instead of reaching onError.
    */
   @Override
   public void execute() {
      try {
         SmartSignRepository repository = this.repository;
         String username = this.username;
         // username is checked before password, so when both are missing the username error is the
         // one raised.
         if(username == null) {
            NullChecks.throwCustomError(Strings2.resources.getString(6841));
            throw null;
         } else {
            String password = this.password;
            if(password == null) {
               NullChecks.throwCustomError(Strings2.resources.getString(6842));
               throw null;
            } else {
               Objects.requireNonNull(repository);
               NullChecks.checkParameterNotNull(username, Strings2.resources.getString(6841));
               NullChecks.checkParameterNotNull(password, Strings2.resources.getString(6842));
               // The repository call and the mapping run on whichever thread runs execute; only
               // the delivery below is handed to the executor.
               ResponseRequestLoginChallenge challenge = repository.loginChallengeResponseMapper.map(repository.api.requestLoginChallenge(username, password));
               // The mapped challenge is wrapped in LoginChallengeRunnable and posted rather than
               // delivered inline.
               this.post(new LoginChallengeRunnable(this, challenge));
            }
         }
      } catch (ApiFailure error) {
         this.onError(error);
      }

   }

   @Override
   public void onError(ApiException2 error) {
      NullChecks.checkParameterNotNull(error, Strings2.resources.getString(6843));
      switch(error.errorCode) {
      case 401:
         Thunk<UnitResult> accept = this.onAccept;
         if(accept == null) {
            NullChecks.throwCustomError(Strings2.resources.getString(6845));
            throw null;
         }

         Thunk<UnitResult> reject = this.onReject;
         if(reject == null) {
            NullChecks.throwCustomError(Strings2.resources.getString(6844));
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
               // The original code is replaced by 1032; only the detail of the incoming error is
               // kept.
               LoginChallengeUseCase.this.getCallback().onError(new ApiException2(1032, error.detail));
            }
         });
         break;
      case 1028:
         this.post(new Runnable() {
            @Override
            public final void run() {
               // The thunk is read when the posted runnable runs, not when the error arrives, so
               // an assignment made in between still takes effect.
               Thunk<UnitResult> loginRequired = LoginChallengeUseCase.this.onLoginRequired;
               if(loginRequired == null) {
                  NullChecks.throwCustomError(Strings2.resources.getString(3965));
                  throw null;
               } else {
                  loginRequired.invoke();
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
               LoginChallengeUseCase.this.getCallback().onError(error);
            }
         });
      }

   }

   @Inject
   public LoginChallengeUseCase(AppContext taskExecutor, unnamed.Callback taskCallback, OAuthTokenFetcher tokenFetcher, SessionStore sessionStore, DialogHost dialogHost, SmartSignRepository repository) {
      super(taskExecutor, taskCallback, tokenFetcher, sessionStore, dialogHost);
      // The checks follow super(...) because Java requires the super call first, so the base
      // constructor receives the arguments before they are checked.
      NullChecks.checkParameterNotNull(taskExecutor, Strings2.resources.getString(6835));
      NullChecks.checkParameterNotNull(taskCallback, Strings2.resources.getString(6836));
      NullChecks.checkParameterNotNull(tokenFetcher, Strings2.resources.getString(6837));
      NullChecks.checkParameterNotNull(sessionStore, Strings2.resources.getString(6838));
      NullChecks.checkParameterNotNull(dialogHost, Strings2.resources.getString(6839));
      NullChecks.checkParameterNotNull(repository, Strings2.resources.getString(6840));
      this.repository = repository;
   }

   @SuppressWarnings("unchecked")
   public final RetryingRequest.Callback<ResponseRequestLoginChallenge> getCallback() {
      RetryingRequest.Callback<? super ResponseRequestLoginChallenge> callback = this.callback;
      if(callback == null) {
         NullChecks.throwCustomError(Strings2.resources.getString(6846));
         throw null;
      } else {
         return (RetryingRequest.Callback<ResponseRequestLoginChallenge>) callback;
      }
   }
}
