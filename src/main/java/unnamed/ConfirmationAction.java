package unnamed;

/**
 * Routes the splash screen to the home screen while the session is still valid.
 */
public final class ConfirmationAction implements Thunk<UnitResult> {
    public final ExtendedService owner;

    public ConfirmationAction(ExtendedService owner) {
        this.owner = owner;
    }

    @Override
    public UnitResult invoke() {
        owner.getView().openHome();
        return UnitResult.INSTANCE;
    }
}
