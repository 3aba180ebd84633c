package unnamed;

import android.content.SharedPreferences;

import mobile.santander.de.smartsign.domain.entities.RequestUpdateToken;

public final class UpdateTokenCallback implements AsyncUseCase.Callback {
    public final DefaultService viewModel;

    @Override
    public void onSuccess(Object result) {
        String token = (String) result;
        NullChecks.checkParameterNotNull(token, Strings2.StringResources.get(6654));
        SharedPreferences.Editor editor = this.viewModel.storage.preferences.edit();
        editor.putString(Strings2.StringResources.get(6655), token);
        // commit writes synchronously, so the token is stored before the update request is queued.
        editor.commit();
        DefaultService service = this.viewModel;
        RequestUpdateToken input = new RequestUpdateToken(token);
        service.requestQueue.enqueue(new UpdateTokenRequest(service, input));
    }

    public UpdateTokenCallback(DefaultService viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(ApiException2 it) {
        // On error nothing is stored or queued.
        NullChecks.checkParameterNotNull(it, Strings2.StringResources.get(6656));
        LogTree tree = LogUtils.INSTANCE;
    }
}
