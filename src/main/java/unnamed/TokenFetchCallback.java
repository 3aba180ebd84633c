package unnamed;

import mobile.santander.de.smartsign.domain.entities.RequestUpdateToken;

/**
 * The push token fetched for the last enrollment step: it is sent to the enrollment. Without a
 * token the enrollment stays as it is; the token is sent again when it changes.
 */
public final class TokenFetchCallback implements AsyncUseCase.Callback {
    public final SignStepFourPresenter presenter;

    public TokenFetchCallback(SignStepFourPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        String token = (String) result;
        this.presenter.taskRunner.execute(new UpdateTokenRunnable(this.presenter, new RequestUpdateToken(token)));
    }

    @Override
    public void onError(ApiException2 error) {
        this.presenter.enrolling = false;
    }
}
