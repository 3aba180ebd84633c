/*
 * Holds one active flag fixed at construction, reports no scope list, and prints the flag as a
 * "true" or "false" resource string inside a builder that ends with a closing brace.
 */
package unnamed;

/**
 * A {@link ScopeOwner} whose active flag never changes.
 */
public final class ActiveState implements ScopeOwner {
    public final boolean active;

    @Override
    public ScopeList getScope() {
        return null;
    }

    @Override
    public boolean isActive() {
        return this.active;
    }

    @Override
    public String toString() {
        return StringBuilders.newBuilder(Strings2.StringResources.get(6619)).append(this.active ? Strings2.StringResources.get(6620) : Strings2.StringResources.get(6621)).append('}').toString();
    }

    public ActiveState(boolean active) {
        this.active = active;
    }
}
