/*
 * Device key pair callback: on success it stores the key pair on the presenter and starts the key
 * request with an enrollment callback. On failure it stops loading, records the error code, and
 * shows that code's description in a text dialog.
 */
package unnamed;

import java.security.KeyPair;

public final class StateCallback implements AsyncUseCase.Callback {
    public final DisconnectedLoginPresenter state;

    @Override
    public void onSuccess(Object result) {
        KeyPair keyPair = (KeyPair) result;
        NullChecks.checkParameterNotNull(keyPair, Strings2.StringResources.get(6626));
        DisconnectedLoginPresenter state = this.state;
        // The key pair is stored before the next request starts, so it is already on the presenter
        // when that request runs.
        state.deviceKeyPair = keyPair;
        KeyPairTask request = state.keyRequest;
        EnrollmentKeyCallback2 callback = new EnrollmentKeyCallback2(state);
        NullChecks.checkParameterNotNull(callback, Strings2.StringResources.get(6627));
        // The callback is attached before the request is passed to its own task callback, so the
        // run has somewhere to deliver its result.
        request.callback = callback;
        request.taskCallback.accept(request);
    }

    @Override
    public void onError(ApiException2 it) {
        NullChecks.checkParameterNotNull(it, Strings2.StringResources.get(6628));
        ActivityHost.LoadableDefaults.setLoading(this.state.host, false, 1, null);
        this.state.errorHandler.trackError(it.errorCode);
        Logger3 tree = LogUtils.logger;
        DisconnectedLoginPresenter state = this.state;
        DialogHost.DialogDefaults.showTextWithDefaults(state.dialogHost, state.errorHandler.getErrorDescription(it.errorCode), null, null, 0, 0, null, 62, null);
    }

    public StateCallback(DisconnectedLoginPresenter state) {
        this.state = state;
    }
}
