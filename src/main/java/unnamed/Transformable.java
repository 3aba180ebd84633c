/*
 * State handler that makes snapshots and attaches child context elements.
 */
package unnamed;

public interface Transformable<S> extends StateHandler<S> {
	public Transformable<S> snapshot();

	public CoroutineContext attach(CoroutineContext.Element2 child);
}
