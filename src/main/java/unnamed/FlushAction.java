/*
 * Zero-argument Kotlin lambda that restarts the app through the owning LoginPresenter's view and
 * returns UnitResult.INSTANCE.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class FlushAction extends Lambda implements Thunk {

    public final LoginPresenter owner;

    @Override
    public Object invoke() {
		owner.getView().restartApp();
		return UnitResult.INSTANCE;
    }

    public FlushAction(LoginPresenter owner) {
		super(0);
		this.owner = owner;
    }


}
