/*
 * A retrying request that sends an enrollment code through the repository and reports through a
 * callback. start stores the request, callback and three actions on the use case, resets the retry
 * count and passes the use case to taskCallback. execute makes the repository call and posts the
 * result. Failures go to onError, which maps each error code to a callback error, a retry or the
 * conflict action.
 */
package unnamed;

import java.util.Objects;

import javax.inject.Inject;

import mobile.santander.de.smartsign.domain.entities.RequestSendEnrollment;
import mobile.santander.de.smartsign.domain.entities.ResponseSendEnrollementCode;
import mobile.santander.de.smartsign.utils.SessionStore;

public final class EnrollmentRequestUseCase extends RetryingRequest {

	public SmartSignRepository service;
	/**
	 * These are set by start; execute, onError and getCallback fail if the one they need is still
	 * null.
	 */
	public Callback<? super ResponseSendEnrollementCode> callback;
	public RequestSendEnrollment request;
	public Thunk<UnitResult> retryAction;
	public Thunk<UnitResult> unauthorizedAction;
	public Thunk<UnitResult> conflictAction;

	@Inject
	public EnrollmentRequestUseCase(
			AppContext appContext,
			unnamed.Callback appConfig,
			OAuthTokenFetcher taskHolder,
			SessionStore preferences,
			DialogHost dialogHost,
			SmartSignRepository service) {

		// Only service is kept here; the other five parameters go to RetryingRequest.
		super(appContext, appConfig, taskHolder, preferences, dialogHost);

		NullChecks.checkParameterNotNull(appContext, Res.strings.get(97));
		NullChecks.checkParameterNotNull(appConfig, Res.strings.get(98));
		NullChecks.checkParameterNotNull(taskHolder, Res.strings.get(99));
		NullChecks.checkParameterNotNull(preferences, Res.strings.get(100));
		NullChecks.checkParameterNotNull(dialogHost, Res.strings.get(101));
		NullChecks.checkParameterNotNull(service, Res.strings.get(102));

		this.service = service;
	}

	// Bit 2 of defaults selects the default retry action instead of the given one.
	public static void start(EnrollmentRequestUseCase useCase, RequestSendEnrollment requestSendEnrollment, Thunk retryAction
			, Thunk unauthorizedAction
			, Thunk conflictAction
			, Callback callback
			, int defaults) {

		// For example, defaults = 2 ignores retryAction and builds a DefaultRetryAction on this
		// use case, while defaults = 0 keeps the given action, which must then be non-null.
		Thunk resolvedRetryAction;
		if ((defaults & 2) != 0) {
			resolvedRetryAction = new DefaultRetryAction(useCase);
		} else {
			resolvedRetryAction = retryAction;
		}
		Objects.requireNonNull(useCase);
		NullChecks.checkParameterNotNull(resolvedRetryAction, Res.strings.get(103));

		useCase.request = requestSendEnrollment;
		useCase.callback = callback;
		useCase.retryAction = resolvedRetryAction;
		useCase.unauthorizedAction = unauthorizedAction;
		useCase.conflictAction = conflictAction;
		// Resetting retryCount makes each start begin a fresh retry sequence before taskCallback
		// receives the configured use case.
		useCase.retryCount = 0;
		useCase.taskCallback.accept(useCase);
	}

	@Override
	public void execute() {
		try {
			SmartSignRepository service = this.service;
			RequestSendEnrollment request = this.request;
			if (request == null) {
				NullChecks.throwCustomError(Res.strings.get(104));
				throw null;
			}
			// The response is wrapped in a SuccessRunnable and handed to post rather than passed
			// to the callback here.
			final ResponseSendEnrollementCode responce = service.sendEnrollmentCode(request);
			this.post(new SuccessRunnable(this, responce));
		} catch (ApiFailure e) {
			this.onError(e);
		}
	}

	@Override
	public void onError(ApiException2 error) {
		NullChecks.checkParameterNotNull(error, Res.strings.get(105));

		// 404 and 500 become callback errors 1031 and 1044 that keep the detail; 401 runs the
		// retry path with both actions; 1028 runs the conflict action instead of the callback; any
		// other code reaches the callback unchanged.
		switch (error.errorCode) {
			case 404:
				this.post(new Runnable() {
					@Override
					public final void run() {
						getCallback().onError(new ApiException2(1031, error.detail));
					}
				});
				break;

			case 401:

			// The 401 path needs both the retry and the unauthorized action to be set.
			final Thunk<UnitResult> retryAction = this.retryAction;
			if (retryAction == null) {
				NullChecks.throwCustomError(Res.strings.get(107));
				throw null;
			}
			final Thunk<UnitResult> unauthorizedAction = this.unauthorizedAction;
			if (unauthorizedAction == null) {
				NullChecks.throwCustomError(Res.strings.get(106));
				throw null;
			}

			RetryingRequest.execute$default(this, retryAction, unauthorizedAction, false, 4, null);
				break;

			case 500:
				this.post(new Runnable() {
					@Override
					public final void run() {
						getCallback().onError(new ApiException2(1044, error.detail));
					}
				});
				break;

			case 1028:
				this.post(new Runnable() {
					@Override
					public final void run() {
						// conflictAction is read when the posted runnable runs, not when the error
						// arrives.
						final Thunk<UnitResult> runnable = conflictAction;
						if (runnable == null) {
							NullChecks.throwCustomError(Res.strings.get(7148));
							throw null;
						}
						runnable.invoke();
					}
				});
				break;

			default:
				this.post(new Runnable() {
					@Override
					public final void run() {
						getCallback().onError(error);
					}
				});
				break;
		}
	}

	public final Callback<ResponseSendEnrollementCode> getCallback() {
		Callback<? super ResponseSendEnrollementCode> callback = this.callback;
		if (callback == null) {
			NullChecks.throwCustomError(Res.strings.get(108));
			throw null;
		}
		// start accepts a raw Callback, so this unchecked cast does not verify that the stored
		// callback accepts ResponseSendEnrollementCode.
		return (Callback<ResponseSendEnrollementCode>) callback;
	}
}
