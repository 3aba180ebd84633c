package unnamed;
import kotlin.jvm.internal.Lambda;

public final class PinningCheckAction2 extends Lambda implements Thunk
{
    public final ExtendedService owner;

    @Override
    public Object invoke() {
        // Shows the default SSL pinning error dialog on the splash view's host activity, as
        // SslPinningFailureAction does.
        final ExtendedService owner = this.owner;
        ErrorDialogHandler.ErrorDialogUtils.showErrorDialogWithDefaults(owner, owner.analytics, owner.settings, owner.getView().getActivity(), FlowEvent.SSL_PINNING, null, 16, null);
        return UnitResult.INSTANCE;
    }

    public PinningCheckAction2(ExtendedService owner) {
        super(0);
        this.owner = owner;
    }
}
