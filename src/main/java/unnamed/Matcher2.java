package unnamed;

/**
 * A function that takes two arguments and returns a result.
 */
public interface Matcher2<P1, P2, R> extends InitGuard<R> {
    R invoke(P1 p1, P2 p2);
}
