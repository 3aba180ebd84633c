package unnamed;

/**
 * Boxes an incomplete job state so that it can be told apart from a final value.
 */
public final class ScopeHolder {
    public final ScopeOwner scope;

    public ScopeHolder(ScopeOwner scope) {
        this.scope = scope;
    }
}
