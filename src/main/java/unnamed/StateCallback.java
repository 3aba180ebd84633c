package unnamed;

import java.security.KeyPair;

public final class StateCallback implements AsyncUseCase.Callback {
    public final DisconnectedLoginPresenter state;

    @Override
    public void onSuccess(Object result) {
        // The result is expected to be the generated KeyPair; any other type fails the cast.
        KeyPair keyPair = (KeyPair) result;
        NullChecks.checkParameterNotNull(keyPair, Strings2.StringResources.get(6626));
        DisconnectedLoginPresenter state = this.state;
        state.keyPair = keyPair;
        BackgroundRequest request = state.keyRequest;
        KeyRequestCallback callback = new KeyRequestCallback(state);
        NullChecks.checkParameterNotNull(callback, Strings2.StringResources.get(6627));
        // The callback is attached before the request goes to its executor, so it is in place when
        // the request runs.
        request.callback = callback;
        request.taskCallback.accept(request);
    }

    @Override
    public void onError(ApiException2 it) {
        NullChecks.checkParameterNotNull(it, Strings2.StringResources.get(6628));
        // On error the loading indicator is hidden, the code goes to the mapper, and the mapped
        // message is shown.
        ActivityHost.DefaultImpls.showLoading$default(this.state.getView(), false, 1, null);
        this.state.errorMapper.handle(it.errorCode);
        LogTree tree = LogUtils.INSTANCE;
        DisconnectedLoginPresenter state = this.state;
        AlertHelper.INSTANCE.show(state.context, state.errorMapper.getMessage(it.errorCode), null, null, 0, 0, null, 62, null);
    }

    public StateCallback(DisconnectedLoginPresenter state) {
        this.state = state;
    }
}
