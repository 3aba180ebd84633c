/*
 * Async use case that loads the private key from the repository's key store when executed. On
 * success it posts a runnable carrying the key; on a ValidationException it posts one carrying the
 * error. setCallback stores the callback and then hands this use case to taskCallback, so the
 * callback must be set through it before results are delivered. getCallback throws if no callback
 * was ever set.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.security.PrivateKey;

import javax.inject.Inject;

public final class PrivateKeyLoader extends AsyncUseCase {

    public AsyncUseCase.Callback<? super PrivateKey> callback;

    /**
     * Throws UninitializedPropertyAccessException when no callback is set; the cast only narrows
     * the wildcard type.
     */
    public final AsyncUseCase.Callback<PrivateKey> getCallback() {
        AsyncUseCase.Callback<? super PrivateKey> result = callback;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException(EncodedStrings.Strings.string(1387));
        }

        return (AsyncUseCase.Callback<PrivateKey>) result;
    }

    public SmartSignRepository keyRepository;

    @Override
    public void execute() {
        // Only ValidationException is turned into an error delivery; any other exception escapes
        // from execute.
        try {
            final PrivateKey key = keyRepository.keyStore.getPrivateKey();
            post(new KeyDeliveryRunnable(this, key));
        } catch (ValidationException e) {
            post(new ErrorDeliveryRunnable(this, e));
        }
    }

    public final void setCallback(final AsyncUseCase.Callback<? super PrivateKey> callback) {
        // The callback is stored before taskCallback receives this use case, so code run from
        // accept can already read it.
        this.callback = callback;
        taskCallback.accept(this);
    }

    @Inject
    public PrivateKeyLoader(
            final TaskExecutor executor,
            final unnamed.Callback appConfig,
            final SmartSignRepository keyRepository
    )
    {
        // The superclass constructor runs before any of the null checks.
        super(executor, appConfig);
        Intrinsics.checkNotNullParameter(executor, EncodedStrings.Strings.string(1384));
        Intrinsics.checkNotNullParameter(appConfig, EncodedStrings.Strings.string(1385));
        Intrinsics.checkNotNullParameter(keyRepository, EncodedStrings.Strings.string(1386));
        this.keyRepository = keyRepository;
    }
}
