/*
 * Zero-argument callback that shows an error dialog for the SSL_PINNING flow event, using the held
 * service's analytics, its settings and the activity of its view, and then returns the unit value.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class SslPinningFailureAction extends Lambda implements Thunk {
    public final ExtendedService request;

    @Override
    public Object invoke() {
        ExtendedService request = this.request;
        // The activity is taken from getView() when invoke runs, not when the action is built, so
        // the view must still be reachable at that time.
        ErrorDialogHandler.ErrorDialogUtils.showErrorDialogWithDefaults(request, request.analytics, request.settings,
                request.getView().getActivity(), FlowEvent.SSL_PINNING, null, 16, null);
        return UnitResult.INSTANCE;
    }

    public SslPinningFailureAction(ExtendedService presenter) {
        super(0);
        this.request = presenter;
    }
}
