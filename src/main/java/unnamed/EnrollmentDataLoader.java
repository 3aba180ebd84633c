/*
 * Reads the server public key from the repository's key store in execute and posts the result; a
 * ValidationException goes to the callback's onError instead.
 */
package unnamed;

import java.security.PublicKey;

import javax.inject.Inject;

/**
 * Loads the server public key from the repository's key store and reports it through post.
 */
public final class EnrollmentDataLoader extends AsyncUseCase {
    /**
     * Must be set before execute runs, because the error path calls it directly.
     */
    public AsyncUseCase.Callback<? super PublicKey> callback;
    public final SmartSignRepository repository;

    @Inject
    public EnrollmentDataLoader(TaskExecutor executor, unnamed.Callback handler, SmartSignRepository repository) {
        super(executor, handler);
        this.repository = repository;
    }

    @Override
    public void execute() {
        try {
            this.post(new PublicKeyCallbackTask(this, this.repository.keyStore.getServerPublicKey()));
        } catch (ValidationException exception) {
            // The exception is captured in the posted lambda, so errors reach the callback through
            // post just as success does.
            this.post(() -> this.callback.onError(exception));
        }
    }
}
