/*
 * Base for descriptor values that also act as Deferred3: invoke simply returns get(), and getChild
 * forwards to the child of the reflected object.
 */
package unnamed;

import java.util.Objects;

public abstract class DelegatingValue extends AbstractDescriptor implements Deferred3 {
    @Override
    public Object invoke() {
        return get();
    }

    @Override
    public DeferredChild getChild() {
        VarargsFunction reflected = getReflected();
        // If getReflected gives back this object, forwarding would recurse without end, so
        // UnexpectedStateError is thrown instead.
        if (reflected == this) {
            throw new UnexpectedStateError();
        }
        return ((Deferred3) reflected).getChild();
    }

    @Override
    public VarargsFunction computeReflected() {
        // Fails with NullPointerException when ServiceRegistry.factory is unset.
        Objects.requireNonNull(ServiceRegistry.factory);
        return this;
    }

    public DelegatingValue() {
    }

    public DelegatingValue(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
