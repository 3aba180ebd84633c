package unnamed;

/**
 * A function that takes four arguments and returns a result.
 */
public interface Function4<P1, P2, P3, P4, R> extends InitGuard<R> {
    /**
     * Arguments arrive in P1 to P4 order; R is also InitGuard's type.
     */
    R invoke(P1 p1, P2 p2, P3 p3, P4 p4);
}
