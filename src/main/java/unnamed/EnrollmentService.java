package unnamed;

import java.util.Objects;

import javax.inject.Inject;

import mobile.santander.de.smartsign.domain.entities.RequestSendCustomerSignature;
import mobile.santander.de.smartsign.domain.entities.ResponseSendCustomerSignature;
import mobile.santander.de.smartsign.utils.SessionStore;

/**
 * Confirms an enrollment with the customer's signature (POST enrollments/{id}/confirm) and hands
 * the outcome to a SignatureResultListener, a retry or one of the supplied actions.
 */
public final class EnrollmentService extends RetryingRequest {

	/**
	 * Besides success and error, a failure that carries the server's error body (new challenge,
	 * confirmation nounce) is handed over whole.
	 */
	public interface SignatureResultListener extends AsyncUseCase.Callback {
		void onApiFailure(ApiFailure apiFailure);
	}

	public SmartSignRepository service;
	public SignatureResultListener callback;
	public RequestSendCustomerSignature request;
	public Thunk<UnitResult> retryAction;
	public Thunk<UnitResult> unauthorizedAction;
	public Thunk<UnitResult> pinningAction;

	@Inject
	public EnrollmentService(AppContext appContext, unnamed.Callback appConfig, OAuthTokenFetcher taskHolder,
			SessionStore preferences, DialogHost dialogHost, SmartSignRepository service) {
		super(appContext, appConfig, taskHolder, preferences, dialogHost);
		this.service = service;
	}

	// Bit 2 of defaults selects the default retry action instead of the given one.
	public static void sendSignature$default(EnrollmentService service, RequestSendCustomerSignature request, Thunk retryAction,
			Thunk unauthorizedAction, Thunk pinningAction, SignatureResultListener callback, int defaults) {
		Objects.requireNonNull(service);
		service.request = request;
		service.callback = callback;
		service.retryAction = (defaults & 2) != 0 ? new DefaultRetryAction(service) : retryAction;
		service.unauthorizedAction = unauthorizedAction;
		service.pinningAction = pinningAction;
		service.retryCount = 0;
		service.taskCallback.accept(service);
	}

	@Override
	public void execute() {
		try {
			final ResponseSendCustomerSignature response = this.service.sendCustomerSignature(this.request);
			this.post(new Runnable() {
				@Override
				public final void run() {
					callback.onSuccess(response);
				}
			});
		} catch (ApiFailure e) {
			this.onError(e);
		}
	}

	/**
	 * 401 retries with a new token, 1028 (certificate pinning) runs pinningAction, a failure with
	 * an error body goes to onApiFailure and any other error to onError.
	 */
	@Override
	public void onError(final ApiException2 error) {
		if (error.errorCode == 401) {
			RetryingRequest.execute$default(this, this.retryAction, this.unauthorizedAction, false, 4, null);
			return;
		}
		this.post(new Runnable() {
			@Override
			public final void run() {
				if (error.errorCode == 1028) {
					pinningAction.invoke();
				} else if (error instanceof ApiFailure && ((ApiFailure) error).apiError != null) {
					callback.onApiFailure((ApiFailure) error);
				} else {
					callback.onError(error);
				}
			}
		});
	}
}
