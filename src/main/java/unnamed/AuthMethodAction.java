package unnamed;

/**
 * Routes the splash screen to the login screen.
 */
public final class AuthMethodAction implements Thunk<UnitResult> {
    public final ExtendedService owner;

    public AuthMethodAction(ExtendedService owner) {
        this.owner = owner;
    }

    @Override
    public UnitResult invoke() {
        owner.getView().openLogin();
        return UnitResult.INSTANCE;
    }
}
