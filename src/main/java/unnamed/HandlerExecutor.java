/*
 * Runs tasks by posting them to an injected Android Handler, so each task runs later on that
 * handler's thread.
 */
package unnamed;

import android.os.Handler;

import java.io.Serializable;

import javax.inject.Inject;

public final class HandlerExecutor implements TaskExecutor, Serializable {
    /**
     * Transient, so it is left out of the serialized form.
     */
    public final transient Handler handler;

    @Inject
    public HandlerExecutor(Handler handler) {
        NullChecks.checkParameterNotNull(handler, StringResources.Decoder.get(778));
        this.handler = handler;
    }

    @Override
    public void execute(Runnable runnable) {
        NullChecks.checkParameterNotNull(runnable, StringResources.Decoder.get(779));
        this.handler.post(runnable);
    }
}
