/*
 * Loads the authentication key pair from the repository's key store when executed and posts the
 * result to callback, or posts KeyPairFailureDelivery when a ValidationException is thrown;
 * callback must be set before execute runs.
 */
package unnamed;

import java.security.KeyPair;

import javax.inject.Inject;

public final class KeyPairTask extends AsyncUseCase {
    public SmartSignRepository keyGenerator;
    public AsyncUseCase.Callback<? super KeyPair> callback;

    @Override
    public void execute() {
        try {
            KeyPair pair = this.keyGenerator.keyStore.getAuthKeyPair();
            this.post(() -> this.callback.onSuccess(pair));
        } catch (ValidationException exception) {
            this.post(new KeyPairFailureDelivery(this, exception));
        }

    }

    @Inject
    public KeyPairTask(TaskExecutor appContext, unnamed.Callback appConfig, SmartSignRepository keyGenerator) {
        super(appContext, appConfig);

        this.keyGenerator = keyGenerator;
    }
}
