/*
 * Zero-argument action that finishes the owner's current view when invoked and returns the shared
 * unit result.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class SessionReleaseAction2 extends Lambda implements Thunk {
    public final ExtendedService owner;

    public SessionReleaseAction2(ExtendedService splashPresenter) {
        super(0);
        this.owner = splashPresenter;
    }

    @Override
    public Object invoke() {
        this.owner.getView().finish();
        return UnitResult.INSTANCE;
    }
}
