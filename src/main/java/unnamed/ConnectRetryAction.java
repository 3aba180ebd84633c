package unnamed;
import kotlin.jvm.internal.Lambda;

/**
 * Thunk that asks the enrollment presenter's connectivity to retry.
 */
public final class ConnectRetryAction extends Lambda implements Thunk {
    public final EnrollmentPresenter owner;

    @Override
    public Object invoke() {
        Connectivity.DefaultImpls.retry(this.owner.getConnectivity(), false, 1, null);
        return UnitResult.INSTANCE;
    }

    public ConnectRetryAction(EnrollmentPresenter owner) {
        super(0);
        this.owner = owner;
    }
}
