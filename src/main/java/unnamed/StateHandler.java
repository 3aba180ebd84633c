/*
 * Coroutine context element with a pair of calls over a context: one returns a value of type S,
 * and the other takes one.
 */
package unnamed;

public interface StateHandler<S> extends CoroutineContext.Element2 {
    S resolveState(CoroutineContext context);

    void applyState(CoroutineContext context, S state);
}
