package unnamed;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the splash's token update fails for a reason other than a refused certificate. The
 * start goes on; the token stays marked for update, so the next start sends it again.
 */
public final class FailureAction extends Lambda implements Thunk {
    public final ExtendedService owner;

    public FailureAction(ExtendedService owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        Logger3 logger = LogUtils.logger;
        return UnitResult.INSTANCE;
    }
}
