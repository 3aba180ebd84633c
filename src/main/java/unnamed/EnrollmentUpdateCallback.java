/*
 * Handles the result of the enrollment token update for its presenter. Success is logged to
 * analytics and clears the enrolling flag, while failure also ends the view's loading state and
 * records the error code.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import mobile.santander.de.smartsign.domain.entities.ResponseUpdateToken;
import mobile.santander.de.smartsign.utils.AnalyticsTracker;

public final class EnrollmentUpdateCallback implements AsyncUseCase.Callback {
   public final SignStepFourPresenter presenter;

   public EnrollmentUpdateCallback(SignStepFourPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onSuccess(Object result) {
      Intrinsics.checkNotNullParameter((ResponseUpdateToken) result, Res.strings.getString(5847));
      SignNavigation.launchWithBundle(this.presenter.analyticsTracker, AnalyticsTracker.AnalyticsEvent.ENROLLMENT_SUCCESS);
      this.presenter.enrolling = false;
   }

   @Override
   public void onError(ApiException2 error) {
      Intrinsics.checkNotNullParameter(error, Res.strings.getString(5848));
      ActivityHost.LoadableDefaults.setLoading(this.presenter.view, false, 1, null);
      SignNavigation.launchWithBundle(this.presenter.analyticsTracker, AnalyticsTracker.AnalyticsEvent.ENROLLMENT_FAILURE);
      // Only the error code is passed on for tracking; the message carried by error is not used
      // here.
      this.presenter.errorMessages.trackError(error.errorCode);
      Logger3 logger = LogUtils.logger;
   }
}
