package unnamed;
import kotlin.jvm.internal.Lambda;

public final class ReleaseAction extends Lambda implements Thunk<Object> {
    public final Analytics analytics;

    public ReleaseAction(Analytics analytics) {
        super(0);
        this.analytics = analytics;
    }

    /**
     * Sends the delete request again, only when invoked, then returns the unit value.
     */
    @Override
    public final Object invoke() {
        this.analytics.retry();
        return UnitResult.INSTANCE;
    }
}
