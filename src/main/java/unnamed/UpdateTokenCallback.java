/*
 * Token callback: on success it stores the token in shared preferences, then installs a callback
 * on the device token queue carrying an update-token request built from it. Errors are only
 * checked for null, with no retry.
 */
package unnamed;

import android.content.SharedPreferences;

import mobile.santander.de.smartsign.domain.entities.RequestUpdateToken;

public final class UpdateTokenCallback implements AsyncUseCase.Callback {
    public final ExtendedService viewModel;

    @Override
    public void onSuccess(Object result) {
        String token = (String) result;
        NullChecks.checkParameterNotNull(token, Strings2.StringResources.get(6654));
        SharedPreferences.Editor editor = this.viewModel.storage.preferences.edit();
        editor.putString(Strings2.StringResources.get(6655), token);
        // commit writes synchronously, so the token is stored before the update callback is
        // installed.
        editor.commit();
        ExtendedService service = this.viewModel;
        RequestUpdateToken input = new RequestUpdateToken(token);
        service.deviceTokenQueue.setCallback(new TokenUpdateCallback(service, input));
    }

    public UpdateTokenCallback(ExtendedService viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(ApiException2 it) {
        NullChecks.checkParameterNotNull(it, Strings2.StringResources.get(6656));
        Logger3 tree = LogUtils.logger;
    }
}
