/*
 * Cancellation handler tied to one CancellableTask. When its job is cancelled, it takes the job's
 * cancellation exception and either lets a reusable task postpone it, or cancels the task and
 * detaches it.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.CancellationException;

public final class CancellableResumeHandler extends CancelHandlerBase {
    public final CancellableTask<?> cont;

    @Override
    public void onCancel(Throwable cause) {
        CancellableTask<?> cont = this.cont;
        CancellableJob job = getJob();
        Objects.requireNonNull(cont);
        CancellationException exception = job.getCancellationException();
        // A reusable continuation may postpone the cancellation instead of cancelling now.
        if (!cont.isReusable() ? true : !((ValueHolder) cont.delegate).postponeCancellation(exception)) {
            cont.cancel(exception);
            cont.detachChildIfNonReusable();
        }
    }

    public CancellableResumeHandler(CancellableTask<?> cont) {
        this.cont = cont;
    }

    @Override
    public Object invoke(Object cause) {
        onCancel((Throwable) cause);
        return UnitResult.INSTANCE;
    }
}
