package unnamed;

import java.security.KeyPair;

import javax.inject.Inject;

/**
 * Generates the signing key pair, the one that needs user authentication, and reports it through
 * post.
 */
public final class KeyManager extends AsyncUseCase {
    public AsyncUseCase.Callback<? super KeyPair> callback;
    public final SmartSignRepository repository;

    @Inject
    public KeyManager(TaskExecutor executor, unnamed.Callback handler, SmartSignRepository repository) {
        super(executor, handler);
        this.repository = repository;
    }

    @Override
    public void execute() {
        try {
            this.post(new KeyPairCallbackTask(this, this.repository.keyStore.getSigningKeyPair()));
        } catch (ValidationException exception) {
            this.post(new ReadyCallbackRunnable(this, exception));
        }
    }
}
