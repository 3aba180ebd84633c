/*
 * Receives the result of a disable-enrollment request. It calls the presenter's onDisableCompleted
 * on both success and error, so the presenter continues the same way whatever the outcome.
 */
package unnamed;

import mobile.santander.de.smartsign.domain.entities.ResponseDisableEnrollment;

public final class EnrollmentCallback implements RetryingRequest.Callback {

	public final EnrollmentPresenter presenter;

	public EnrollmentCallback(EnrollmentPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(Object o) {
		// The cast throws ClassCastException if the result is not a ResponseDisableEnrollment.
		ResponseDisableEnrollment result = (ResponseDisableEnrollment) o;
		NullChecks.checkParameterNotNull(result, Res.strings.get(1333));

		result.toString();
		Logger3 logger = LogUtils.logger;
		this.presenter.onDisableCompleted();
	}

	@Override
	public void onError(ApiException2 error) {
		NullChecks.checkParameterNotNull(error, Res.strings.get(1334));

		Logger3 logger = LogUtils.logger;
		this.presenter.onDisableCompleted();
	}
}
