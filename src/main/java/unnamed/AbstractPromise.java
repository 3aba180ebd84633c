/*
 * Resolves a promise by handing off to the function that getReflected returns, cast to Promise,
 * and reads values through a LoginRequest accessor in invoke.
 */
package unnamed;

import java.util.Objects;

public abstract class AbstractPromise extends AbstractDescriptor implements Promise
{
    @Override
    public Promise.Result resolve() {
        VarargsFunction function = this.getReflected();
        // If getReflected() returned this, resolve would call itself forever, so that case fails at
        // once.
        if (function == this)
        {
            throw new UnexpectedStateError();
        }

        Promise p = (Promise) (Value) function;

        return p.resolve();
    }

    @Override
    public VarargsFunction computeReflected() {
        // Throws NullPointerException while the registry factory is unset; otherwise the reflected
        // function is this object itself.
        Objects.requireNonNull(ServiceRegistry.factory);
        return this;
    }

    @Override
    public Object invoke(Object object) {
        // Subclasses that are not LoginRequest fail here with ClassCastException.
        LoginRequest r = (LoginRequest) this;

        return r.getAccessor().get(object);
    }

    public AbstractPromise() { }

    public AbstractPromise(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
