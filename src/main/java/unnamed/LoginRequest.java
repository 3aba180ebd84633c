package unnamed;

public class LoginRequest extends AbstractPromise {
    public LoginRequest(ReflectedClass page, String type, String name) {
        // The page must be a KClassLike or the cast throws; no receiver is bound.
        super(CallableReference.NO_RECEIVER, ((KClassLike) page).getType(), type, name, 0);
    }

    public Promise.Result getAccessor() {
        return resolve();
    }
}
