package unnamed;
import kotlin.jvm.internal.Lambda;

/**
 * Thunk that runs the request once more; the request counts the attempts.
 */
public final class DefaultRetryAction extends Lambda implements Thunk {
    public final RetryingRequest request;

    public DefaultRetryAction(RetryingRequest request) {
        super(0);
        this.request = request;
    }

    @Override
    public Object invoke() {
        this.request.retry();
        return UnitResult.INSTANCE;
    }
}
