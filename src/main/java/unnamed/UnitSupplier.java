/*
 * A function object with no arguments, shared through INSTANCE, whose invoke returns
 * UnitResult.INSTANCE on every call.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class UnitSupplier extends Lambda implements Thunk {

    public final static UnitSupplier INSTANCE = new UnitSupplier();

    public UnitSupplier() {
        // The 0 passed to Lambda is its arity, matching the invoke method, which takes no
        // arguments.
        super(0);
    }

    @Override
    public Object invoke() {
        return UnitResult.INSTANCE;
    }
}
