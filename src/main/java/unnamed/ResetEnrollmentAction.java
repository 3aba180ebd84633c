/*
 * Zero-argument callable that makes its owner release the device and then returns Unit.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class ResetEnrollmentAction extends Lambda implements Thunk {
    public final ResourceProvider owner;

    @Override
    public Object invoke() {
        owner.releaseDevice();
        return UnitResult.INSTANCE;
    }

    public ResetEnrollmentAction(ResourceProvider owner) {
        super(0);
        this.owner = owner;
    }
}
