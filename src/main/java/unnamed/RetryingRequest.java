/*
 * Base for use cases that start through an OAuthTokenFetcher and can re-run themselves a limited
 * number of times. execute$default starts the fetcher with an AccessTokenCallback that carries the
 * success and failure thunks. retry resubmits the request through taskCallback until the count
 * reaches 3, after which subclasses receive the failure through onError.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import mobile.santander.de.smartsign.utils.SessionStore;

public abstract class RetryingRequest extends AsyncUseCase {
   /**
    * Counts retry calls over the object's lifetime, starting at 0.
    */
   public int retryCount;
   public final OAuthTokenFetcher retryScheduler;
   public final SessionStore settings;
   public final DialogHost dialogs;

   static {
      new Companion(null);
   }

   /**
    * Default-argument bridge: when the 4 bit of mask is set, requiresAuth was left out and
    * defaults to true. marker is not read.
    */
   public static void execute$default(RetryingRequest request, Thunk onSuccess, Thunk onFailure, boolean requiresAuth, int mask, Object marker) {
      boolean auth = (mask & 4) != 0 ? true : requiresAuth;
      NullChecks.checkParameterNotNull(onSuccess, AppConstants.Text.get(6771));
      NullChecks.checkParameterNotNull(onFailure, AppConstants.Text.get(6772));
      Logger3 logger = LogUtils.logger;
      OAuthTokenFetcher fetcher = request.retryScheduler;
      EmptyLambda fallback = EmptyLambda.INSTANCE;
      // The callback captures the request, both thunks and the auth flag, and is passed to start
      // together with the EmptyLambda fallback.
      AccessTokenCallback action = new AccessTokenCallback(request, onSuccess, onFailure, auth);
      fetcher.start(AppConstants.Text.get(6773), fallback, action);
   }

   public final void retry() {
      // Pre-increment means the request re-runs at counts 1 and 2. The third retry reports
      // ApiException2 1017 through onError. The counter is never reset here.
      if (++this.retryCount < 3) {
         this.taskCallback.accept(this);
      } else {
         this.onError(new ApiException2(1017, AppConstants.Text.get(6774)));
      }
   }

   public RetryingRequest(AppContext executor, unnamed.Callback poster, OAuthTokenFetcher retryScheduler, SessionStore settings, DialogHost dialogs) {
      super(executor, poster);
      this.retryScheduler = retryScheduler;
      this.settings = settings;
      this.dialogs = dialogs;
   }

   /**
    * Subclasses receive the final failure here, including the 1017 error raised by retry.
    */
   public abstract void onError(ApiException2 error);

   public interface Callback<T> extends AsyncUseCase.Callback<T> {
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
