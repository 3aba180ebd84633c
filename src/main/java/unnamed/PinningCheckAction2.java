package unnamed;
import kotlin.jvm.internal.Lambda;

public final class PinningCheckAction2 extends Lambda implements Listener
{
    public final DefaultService owner;

    @Override
    public Object invoke() {
        // Shows the SSL pinning error dialog with the service's title and message and the
        // session's error code.
        final DefaultService owner = this.owner;
        ErrorDialogHandler.Defaults.showErrorDialogWithDefaults(owner, owner.dialogTitle, owner.dialogMessage, owner.getSession().getErrorCode(), FlowEvent.SSL_PINNING, null, 16, null);
        return UnitResult.INSTANCE;
    }

    public PinningCheckAction2(DefaultService owner) {
        super(0);
        this.owner = owner;
    }
}
