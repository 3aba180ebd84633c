package unnamed;
import kotlin.jvm.internal.Intrinsics;

import mobile.santander.de.smartsign.domain.entities.ResponseUpdateToken;
import mobile.santander.de.smartsign.utils.AnalyticsTracker;

/**
 * Finishes the token update step of enrollment and records the outcome as an analytics event.
 */
public final class EnrollmentUpdateCallback implements AsyncUseCase.Callback {
   public final DefaultService presenter;

   public EnrollmentUpdateCallback(DefaultService presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onSuccess(Object result) {
      Intrinsics.checkNotNullParameter((ResponseUpdateToken) result, Res.strings.getString(5847));
      SignNavigation.launchWithBundle(this.presenter.activity, AnalyticsTracker.AnalyticsEvent.ENROLLMENT_SUCCESS);
      // Clearing enrolling marks the enrollment as no longer in progress.
      this.presenter.enrolling.setValue(Boolean.FALSE);
   }

   @Override
   public void onError(ApiException2 error) {
      Intrinsics.checkNotNullParameter(error, Res.strings.getString(5848));
      // Clears loading first, then records ENROLLMENT_FAILURE and shows the message for the error
      // code.
      ActivityHost.LoadableDefaults.setLoading$default(this.presenter.getHost(), false, 1, null);
      SignNavigation.launchWithBundle(this.presenter.activity, AnalyticsTracker.AnalyticsEvent.ENROLLMENT_FAILURE);
      this.presenter.errorMessages.showError(error.errorCode);
      Logger3 logger = LogUtils.logger;
   }
}
