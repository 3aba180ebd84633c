/*
 * Node tied to the StateHolder in its list field. remove detaches it by swapping the holder's
 * state from this node to SharedConfig.enabledMode, or unlinks it when the state is a scoped
 * owner.
 */
package unnamed;

public abstract class JobNode extends LinkedNode implements Removable, ScopeOwner {

    public StateHolder list;

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public ScopeList getScope() {
        return null;
    }

    @Override
    public void remove() {
        StateHolder list = getList();
        // The loop repeats only when compareAndSet fails because the state changed between the
        // read and the swap.
        while (true) {
            Object next = list.getState();
            if (!(next instanceof JobNode)) {
                if (next instanceof ScopeOwner) {
                    if (((ScopeOwner) next).getScope() != null) {
                        this.unlink();
                    }
                }
                break;
            } else if (next != this) {
                break;
            } else if (StateHolder.STATE.compareAndSet(list, next, SharedConfig.enabledMode)) {
                break;
            }
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "@" + ObjectStrings.identityHashHex(this) + z.f.a(1033) + ObjectStrings.identityHashHex(this.getList()) + "]";
    }

    /**
     * list must be set before getList, remove or toString are called; otherwise a custom error is
     * thrown.
     */
    public final StateHolder getList() {
        StateHolder current = list;
        if (current == null) {
            NullChecks.throwCustomError(z.f.a(1032));
            throw null;
        }
        return current;
    }
}
