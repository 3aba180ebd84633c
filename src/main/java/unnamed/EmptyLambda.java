package unnamed;

public final class EmptyLambda extends LambdaBase implements Thunk {
    /**
     * Shared instance. invoke does nothing and returns UnitResult.
     */
    public static final EmptyLambda INSTANCE = new EmptyLambda();

    public EmptyLambda() {
        super(0);
    }

    @Override
    public Object invoke() {
        return UnitResult.INSTANCE;
    }
}
