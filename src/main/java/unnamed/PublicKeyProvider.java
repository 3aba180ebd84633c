package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.security.PublicKey;

import javax.inject.Inject;

/**
 * Loads the device public key from the key store and delivers it to a callback.
 */
public final class PublicKeyProvider extends AsyncUseCase {

    public SmartSignRepository keyManager;
    public AsyncUseCase.Callback<? super PublicKey> callback;

    @Inject
    public PublicKeyProvider(TaskExecutor context, unnamed.Callback config, SmartSignRepository keyManager) {
        super(context, config);
        Intrinsics.checkParameterIsNotNull(context, Strings2.StringResources.get(4070));
        Intrinsics.checkParameterIsNotNull(config, Strings2.StringResources.get(4071));
        Intrinsics.checkParameterIsNotNull(keyManager, Strings2.StringResources.get(4072));
        this.keyManager = keyManager;
    }

    /**
     * Stores the callback and schedules this use case.
     *
     * @param callback receives the key or the error
     */
    public final void requestKey(AsyncUseCase.Callback<? super PublicKey> callback) {
        // The callback is stored before submission so execute can reach it. A later call
        // overwrites it.
        this.callback = callback;
        taskCallback.accept(this);
    }

    @Override
    public void execute() {
        // The key or the ValidationException is posted back, never thrown from execute. Other
        // exceptions are not caught here.
        try {
            PublicKey publicKey = keyManager.keyStore.getStoredPublicKey();
            Runnable runnable = new PublicKeyDelivery(this, publicKey);
            post(runnable);
        } catch (ValidationException ex) {
            Runnable runnable = new PublicKeyError(this, ex);
            post(runnable);
        }
    }
}
