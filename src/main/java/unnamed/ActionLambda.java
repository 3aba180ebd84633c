/*
 * Zero-argument Kotlin Lambda that calls retry on its ActivateAction each time it is invoked and
 * returns UnitResult.INSTANCE.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class ActionLambda extends Lambda implements Thunk {
    public final ActivateAction target;

    @Override
    public Object invoke() {
        target.retry();
        return UnitResult.INSTANCE;
    }

    public ActionLambda(ActivateAction target) {
        super(0);
        this.target = target;
    }
}
