package unnamed;

/**
 * A zero-argument function that always returns UnitResult.INSTANCE.
 */
public final class UnitSupplier extends Lambda implements Function0 {

    public final static UnitSupplier INSTANCE = new UnitSupplier();

    public UnitSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return UnitResult.INSTANCE;
    }
}
