/*
 * Runnable that hands an activation response to the callback of an ActivateAction, reading that
 * callback only when run executes and not when the task is built.
 */
package unnamed;

import mobile.santander.de.smartsign.domain.entities.ResponseActivate;

public final class ActivationTask implements Runnable {
    public final ResponseActivate activation;
    public final ActivateAction dispatcher;

    public ActivationTask(final ResponseActivate activation,
                          final ActivateAction dispatcher) {
        this.activation = activation;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        AsyncUseCase.Callback callback = this.dispatcher.callback;

        // A null callback is reported through NullChecks.throwCustomError with a resource message,
        // and the activation is never delivered.
        if (callback == null) {
            NullChecks.throwCustomError(Strings2.resources.get(5944));
            throw null;
        }

        callback.onSuccess(this.activation);
    }
}
