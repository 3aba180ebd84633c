package unnamed;

public class LoginRequest extends AbstractPromise {
    public LoginRequest(DeclarationContainer page, String type, String name) {
        // The page must be a ClassBasedContainer or the cast throws; no receiver is bound.
        super(CallableReference.NO_RECEIVER, ((ClassBasedContainer) page).getContainerClass(), type, name, 0);
    }
}
