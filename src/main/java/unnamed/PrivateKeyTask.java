/*
 * Async use case that reads the session private key from the repository's keyStore when executed
 * and posts a PrivateKeyDelivery on success or a PrivateKeyFailure on ValidationException.
 * setCallback stores the caller's callback and then hands the task to the inherited taskCallback;
 * getCallback returns that callback, raising an error if none was set.
 */
package unnamed;

import java.security.PrivateKey;

import javax.inject.Inject;

public final class PrivateKeyTask extends AsyncUseCase {
    @Override
    public void execute() {
        try {
            PrivateKey key = this.keyProvider.keyStore.getSessionPrivateKey();
            this.post(new PrivateKeyDelivery(this, key));
        } catch (ValidationException exception) {
            this.post(new PrivateKeyFailure(this, exception));
        }

    }

     public final void setCallback(AsyncUseCase.Callback<? super PrivateKey> callback) {
        // The callback is stored before accept, so it is already in place for whatever
        // taskCallback does with this task.
        this.callback = callback;
        this.taskCallback.accept(this);
    }

    @Inject
    public PrivateKeyTask(TaskExecutor context, unnamed.Callback config, SmartSignRepository keyProvider) {
        super(context, config);
        NullChecks.checkParameterNotNull(context, Strings.StringResources.get(130));
        NullChecks.checkParameterNotNull(config, Strings.StringResources.get(131));
        NullChecks.checkParameterNotNull(keyProvider, Strings.StringResources.get(132));
        this.keyProvider = keyProvider;
    }

     @SuppressWarnings("unchecked")
     public final AsyncUseCase.Callback<PrivateKey> getCallback() {
        AsyncUseCase.Callback<? super PrivateKey> callback = this.callback;
        if (callback == null) {
            NullChecks.throwCustomError(Strings.StringResources.get(133));
            throw null;
        }

        return (AsyncUseCase.Callback<PrivateKey>) callback;
    }


    public SmartSignRepository keyProvider;
    public AsyncUseCase.Callback<? super PrivateKey> callback;
}
