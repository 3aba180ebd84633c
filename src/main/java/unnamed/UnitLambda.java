package unnamed;
import kotlin.jvm.internal.Lambda;

public final class UnitLambda extends Lambda implements Thunk {
    /**
     * Shared, stateless, zero-argument function that always returns UnitResult.INSTANCE.
     */
    public static final UnitLambda INSTANCE = new UnitLambda();

    public UnitLambda() {
        super(0);
    }

    @Override
    public Object invoke() {
        return UnitResult.INSTANCE;
    }
}
