/*
 * Thunk that restarts the app through the fragment reached via its owner's owner and returns
 * UnitResult; restartApp throws if that fragment is detached.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class OpenSplashAction extends Lambda implements Thunk {

    public final KeyExchangeCallback owner;

    public OpenSplashAction(KeyExchangeCallback owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        this.owner.owner.getFragment().restartApp();
        return UnitResult.INSTANCE;
    }
}
