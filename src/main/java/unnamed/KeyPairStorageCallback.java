/*
 * Login key callback: on success it signs the Base64 form of the stored primary secret with the
 * returned private key. It then loads the login challenge use case with that signature, the secret
 * as session id, and callbacks for accept, reject and login-required, and runs it. On failure it
 * clears the view's loading state and shows the error.
 */
package unnamed;

import android.util.Base64;

import java.security.PrivateKey;

public final class KeyPairStorageCallback implements AsyncUseCase.Callback {
    public final LoginPresenter viewModel;
    public final boolean isRetry;

    @Override
    public void onSuccess(Object result) {
        PrivateKey privateKey = (PrivateKey) result;
        NullChecks.checkParameterNotNull(privateKey, Strings2.StringResources.get(6634));
        LoginPresenter viewModel = this.viewModel;
        CryptoHelper encryptor = viewModel.encryptor;
        // The secret is encoded as UTF-8 bytes, then Base64 without line breaks, so the signed
        // text is a single line.
        byte[] bytes = viewModel.settings.readSecretPrimary().getBytes(kotlin.text.Charsets.UTF_8);
        NullChecks.checkNotNullFormatted(bytes, Strings2.StringResources.get(6635));
        String encoded = Base64.encodeToString(bytes, Base64.NO_WRAP);
        NullChecks.checkNotNullFormatted(encoded, Strings2.StringResources.get(6636));
        String signature = encryptor.sign(encoded, privateKey);
        boolean isRetry = this.isRetry;
        // The secret is read a second time for the session id, which is kept on the presenter
        // before the use case is touched.
        String sessionId = viewModel.settings.readSecretPrimary();
        viewModel.sessionId = sessionId;
        LoginChallengeUseCase errorMapper = viewModel.errorMapper;
        ClearCacheAction action = new ClearCacheAction(viewModel);
        ClearDataAction action1 = new ClearDataAction(viewModel);
        LoginChallengeCallback callback = new LoginChallengeCallback(viewModel, isRetry, signature);
        int initialCount = LoginChallengeUseCase.INITIAL_COUNT;
        DefaultRetryAction useCaseAction = new DefaultRetryAction(errorMapper);
        // All checks run before any field of the shared use case is changed, so a null stops the
        // call without leaving the use case half set.
        NullChecks.checkParameterNotNull(signature, Strings2.StringResources.get(6637));
        NullChecks.checkParameterNotNull(sessionId, Strings2.StringResources.get(6638));
        NullChecks.checkParameterNotNull(useCaseAction, Strings2.StringResources.get(6639));
        NullChecks.checkParameterNotNull(action, Strings2.StringResources.get(6640));
        NullChecks.checkParameterNotNull(action1, Strings2.StringResources.get(6641));
        NullChecks.checkParameterNotNull(callback, Strings2.StringResources.get(6642));
        // The use case is set field by field, with the retry count reset to 0. It goes to its executor
        // last so the run sees the new state.
        errorMapper.username = signature;
        errorMapper.password = sessionId;
        errorMapper.callback = callback;
        errorMapper.onAccept = useCaseAction;
        errorMapper.onReject = action;
        errorMapper.onLoginRequired = action1;
        errorMapper.retryCount = 0;
        errorMapper.taskCallback.accept(errorMapper);
    }

    @Override
    public void onError(ApiException2 it) {
        NullChecks.checkParameterNotNull(it, Strings2.StringResources.get(6643));
        // Loading is switched off before the error is shown, so no spinner remains over the error.
        ActivityHost.LoadableDefaults.setLoading(this.viewModel.getView(), false, 1, null);
        this.viewModel.showError(it);
    }

    public KeyPairStorageCallback(LoginPresenter viewModel, boolean isRetry) {
        this.viewModel = viewModel;
        this.isRetry = isRetry;
    }
}
