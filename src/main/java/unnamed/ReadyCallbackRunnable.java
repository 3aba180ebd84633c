package unnamed;
import kotlin.jvm.internal.Intrinsics;

/**
 * Delivers the stored ApiException2 to the holder's callback. The callback is read when run, not at
 * construction.
 */
public final class ReadyCallbackRunnable implements Runnable {

    public final KeyManager callbackHolder;
    public final ApiException2 callbackArgument;

    public ReadyCallbackRunnable(KeyManager callbackHolder, ApiException2 callbackArgument) {
        this.callbackHolder = callbackHolder;
        this.callbackArgument = callbackArgument;
    }

    @Override
    public final void run() {
        AsyncUseCase.Callback callback = callbackHolder.callback;
        // Throws if the callback was never set, so onError is not reached.
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException(EncodedStrings.Strings.string(1335));
        }

        callback.onError(callbackArgument);
    }
}
