package unnamed;

public final class UnitLambda extends Lambda implements Function0 {
    /**
     * Shared, stateless, zero-argument function that always returns Unit.INSTANCE.
     */
    public static final UnitLambda INSTANCE = new UnitLambda();

    public UnitLambda() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
