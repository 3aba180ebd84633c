/*
 * A shared action whose invoke does nothing and returns UnitResult.INSTANCE.
 */
package unnamed;

/**
 * An action that does nothing.
 */
public final class EmptyAction implements Thunk<UnitResult> {
    public static final EmptyAction INSTANCE = new EmptyAction();

    private EmptyAction() {
    }

    @Override
    public UnitResult invoke() {
        return UnitResult.INSTANCE;
    }
}
