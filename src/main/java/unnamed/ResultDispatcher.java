/*
 * execute asks the repository's key store for a new key and posts a KeyCallbackRunnable with it; a
 * ValidationException is posted as an ErrorNotifier instead.
 */
package unnamed;

import javax.crypto.SecretKey;
import javax.inject.Inject;

/**
 * Generates a new secret key in the key store and reports it through post.
 */
public final class ResultDispatcher extends AsyncUseCase {
    public AsyncUseCase.Callback<? super SecretKey> callback;
    public final SmartSignRepository repository;

    @Inject
    public ResultDispatcher(TaskExecutor executor, unnamed.Callback handler, SmartSignRepository repository) {
        super(executor, handler);
        this.repository = repository;
    }

    @Override
    public void execute() {
        try {
            this.post(new KeyCallbackRunnable(this, this.repository.keyStore.generateSecretKey()));
        } catch (ValidationException exception) {
            this.post(new ErrorNotifier(this, exception));
        }
    }
}
