/*
 * Use case whose execute reads the backup key pair from the repository's key store. It then posts
 * a KeyPairReadyRunnable holding that pair, or a CallbackRunnable4 holding the ValidationException
 * if the read fails.
 */
package unnamed;

import java.security.KeyPair;

import javax.inject.Inject;

public final class KeyGenerationTask2 extends AsyncUseCase {

    public AsyncUseCase.Callback<? super KeyPair> callback;
    public SmartSignRepository keyProvider;

    @Override
    public void execute() {
        try {
            final KeyPair newKey = keyProvider.keyStore.getBackupKeyPair();
            post(new KeyPairReadyRunnable(this, newKey));
        } catch (ValidationException e) {
            // Only ValidationException is caught; any other exception leaves execute without
            // posting anything.
            post(new CallbackRunnable4(this, e));
        }
    }

    @Inject
    public KeyGenerationTask2(TaskExecutor eventBus,
            unnamed.Callback callback,
            SmartSignRepository keyProvider) {
        super(eventBus, callback);
        NullChecks.checkParameterNotNull(eventBus, z.f.a(967));
        NullChecks.checkParameterNotNull(callback, z.f.a(968));
        NullChecks.checkParameterNotNull(keyProvider, z.f.a(969));
        this.keyProvider = keyProvider;
    }
}
