package unnamed;

/**
 * Reads its value through getChild().invoke() on every get call.
 */
public class ReflectiveGetter extends DelegatingValue {
    public ReflectiveGetter(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public Object get() {
        return getChild().invoke();
    }
}
