package unnamed;

/**
 * Combines VarargsFunction and InitGuard into one type without adding any members.
 */
public interface Deferred2<T> extends VarargsFunction<T>, InitGuard<T> {
}
