/*
 * Zero-argument lambda that does nothing and returns UnitResult; INSTANCE lets callers share one
 * object.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class EmptyLambda extends Lambda implements Thunk {
    public static final EmptyLambda INSTANCE = new EmptyLambda();

    public EmptyLambda() {
        super(0);
    }

    @Override
    public Object invoke() {
        return UnitResult.INSTANCE;
    }
}
