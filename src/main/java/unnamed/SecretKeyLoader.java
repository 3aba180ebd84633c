/*
 * Use case that reads the session secret key from the repository's key store and posts the result.
 * start is the entry point: it stores the callback before handing the use case to taskCallback, so
 * the callback is already set when results are posted.
 */
package unnamed;

import javax.crypto.SecretKey;
import javax.inject.Inject;

public final class SecretKeyLoader extends AsyncUseCase {
    public AsyncUseCase.Callback<? super SecretKey> callback;
    public SmartSignRepository keyProvider;

    @Inject
    public SecretKeyLoader(TaskExecutor taskExecutor, unnamed.Callback jobExecutor, SmartSignRepository keyRepository) {
        super(taskExecutor, jobExecutor);
        NullChecks.checkParameterNotNull(taskExecutor, StringResources.Decoder.get(586));
        NullChecks.checkParameterNotNull(jobExecutor, StringResources.Decoder.get(587));
        // Null arguments are rejected before the repository is stored.
        NullChecks.checkParameterNotNull(keyRepository, StringResources.Decoder.get(588));
        this.keyProvider = keyRepository;
    }

    /**
     * Both outcomes are handed to post as KeyNotifier or KeyErrorDelivery. Only
     * ValidationException is caught, and any other exception propagates from execute.
     */
    @Override
    public void execute() {
        try {
            SecretKey secretKey = this.keyProvider.keyStore.getSessionSecretKey();
            this.post(new KeyNotifier(this, secretKey));
        } catch (ValidationException e) {
            this.post(new KeyErrorDelivery(this, e));
        }
    }

    public final void start(AsyncUseCase.Callback<? super SecretKey> callback) {
        this.callback = callback;
        this.taskCallback.accept(this);
    }
}
