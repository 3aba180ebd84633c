/*
 * Runnable that passes a login response to the login task's callback as a success.
 */
package unnamed;

import mobile.santander.de.smartsign.domain.entities.ResponseLogin;

public final class LoginDelivery implements Runnable {
    public final LoginTask session;
    public final ResponseLogin response;

    public LoginDelivery(LoginTask loginTask, ResponseLogin responseLogin) {
        this.session = loginTask;
        this.response = responseLogin;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AsyncUseCase.Callback callback = this.session.getCallback();
        ResponseLogin responseLogin = this.response;
        // A null response fails here; the callback is read when the runnable runs, not when it is
        // built.
        NullChecks.checkNotNull(responseLogin);
        callback.onSuccess(responseLogin);
    }
}
