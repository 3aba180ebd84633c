package unnamed;

import java.security.KeyPair;

import javax.inject.Inject;

/**
 * Generates the enrollment key pair through the repository's key store and reports the pair or
 * the validation failure through post.
 */
public final class KeyGenerationTask extends AsyncUseCase {
    public AsyncUseCase.Callback<? super KeyPair> callback;
    public final SmartSignRepository repository;

    @Inject
    public KeyGenerationTask(TaskExecutor executor, unnamed.Callback handler, SmartSignRepository repository) {
        super(executor, handler);
        this.repository = repository;
    }

    @Override
    public void execute() {
        try {
            this.post(new KeyPairDelivery(this, this.repository.keyStore.getEnrollmentKeyPair()));
        } catch (ValidationException exception) {
            this.post(new ErrorNotifier2(this, exception));
        }
    }
}
