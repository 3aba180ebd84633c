/*
 * Provides a no-argument action that tells the owner's view to open the main screen with the
 * stored dialog message, then returns UnitResult.INSTANCE.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class SessionReleaseAction extends Lambda implements Thunk {
    public final ExtendedService owner;
    public final DialogMessage transaction;

    public SessionReleaseAction(ExtendedService splashPresenter, DialogMessage dialogMessage) {
        super(0);
        this.owner = splashPresenter;
        this.transaction = dialogMessage;
    }

    @Override
    public Object invoke() {
        this.owner.getView().openMain(this.transaction);
        return UnitResult.INSTANCE;
    }
}
