package unnamed;

/**
 * Exposes a ScopeList through getScope and reports whether it is active.
 */
public interface ScopeOwner {
	
	ScopeList getScope();

	boolean isActive();
}
