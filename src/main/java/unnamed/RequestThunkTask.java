/*
 * Zero-argument thunk that shows the SSL pinning error dialog using the request's title and
 * message through its host's dialog manager, then returns UnitResult.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class RequestThunkTask extends Lambda implements Thunk {
    public final SslPinningDialogHandler request;

    @Override
    public Object invoke() {
        ErrorDialogUtils.INSTANCE.showErrorDialogWithDefaults(
                this.request,
                this.request.title,
                this.request.message,
                this.request.getHostActivity().getDialogManager(),
                FlowEvent.SSL_PINNING,
                null,
                16,
                null);
        return UnitResult.INSTANCE;
    }

    public RequestThunkTask(SslPinningDialogHandler request) {
        // Arity 0 matches the zero that ArityChecks assigns to a Thunk.
        super(0);
        this.request = request;
    }
}
