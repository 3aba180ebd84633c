/*
 * Declares a one-argument function returning R, also an InitGuard of R.
 */
package unnamed;

public interface ParamFunction<P1, R> extends InitGuard<R> {
    R invoke(P1 self);
}
