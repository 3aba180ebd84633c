package unnamed;

/**
 * A function type with seven parameters.
 */
public interface OctaFunction<P1, P2, P3, P4, P5, P6, P7, R> extends InitGuard<R> {

}
