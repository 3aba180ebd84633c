/*
 * Callback for a private-key lookup during login. On success, the presenter's encryptor signs the
 * stored signature string with the key, and login starts with the key entry, that result and the
 * original string. On error, the loading state is turned off and the presenter shows the error.
 */
package unnamed;

import java.security.PrivateKey;

public final class PrivateKeyCallback2 implements AsyncUseCase.Callback
{
    public final LoginPresenter owner;
    public final String signature;
    public final String keyEntry;

    @Override
    public void onSuccess(Object o) {
        // A value that is not a PrivateKey fails here with ClassCastException before any signing.
        PrivateKey result = (PrivateKey) o;
        NullChecks.checkParameterNotNull(result, Strings2.Pool.get(4765));
        String challenge = this.owner.encryptor.sign(this.signature, result);
        LoginPresenter.startLogin(this.owner, this.keyEntry, challenge, this.signature, null);
    }

    @Override
    public void onError(ApiException2 error) {
        NullChecks.checkParameterNotNull(error, Strings2.Pool.get(4766));
        ActivityHost.LoadableDefaults.setLoading(this.owner.getView(), false, 1, null);
        this.owner.showError(error);
    }

    public PrivateKeyCallback2(LoginPresenter owner, String signature, String keyEntry) {
        super();
        this.owner = owner;
        this.signature = signature;
        this.keyEntry = keyEntry;
    }
}
