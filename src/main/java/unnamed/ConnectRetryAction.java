package unnamed;
import kotlin.jvm.internal.Lambda;

/**
 * Thunk that ends the loading state of the enrollment presenter's view.
 */
public final class ConnectRetryAction extends Lambda implements Thunk {
    public final EnrollmentPresenter owner;

    @Override
    public Object invoke() {
        ActivityHost.LoadableDefaults.setLoading(this.owner.getView(), false, 1, null);
        return UnitResult.INSTANCE;
    }

    public ConnectRetryAction(EnrollmentPresenter owner) {
        super(0);
        this.owner = owner;
    }
}
