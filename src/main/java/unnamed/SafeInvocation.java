/*
 * Zero-argument thunk that runs a block on a receiver and routes any Throwable to an optional
 * failure handler; it always returns UnitResult.INSTANCE.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class SafeInvocation extends Lambda implements Thunk {
    public final ParamFunction block;
    public final AsyncContext receiver;
    public final ParamFunction onFailure;

    // Runs the block and hands any failure to the optional handler.
    @Override
    public Object invoke() {
        try {
            UnitResult result = (UnitResult)this.block.invoke(this.receiver);
        } catch (Throwable error) {
            ParamFunction handler = this.onFailure;
            if ((handler != null ? (UnitResult)handler.invoke(error) : null) == null) {
                UnitResult unit = UnitResult.INSTANCE;
            }
        }

        return UnitResult.INSTANCE;
    }

    public SafeInvocation(ParamFunction block, AsyncContext receiver, ParamFunction onFailure) {
        // Arity 0 matches invoke taking no arguments.
        super(0);
        this.block = block;
        this.receiver = receiver;
        this.onFailure = onFailure;
    }
}
