/*
 * Generic type with eight parameter types and a result type, extending InitGuard of that result.
 */
package unnamed;

public interface Function8<P1, P2, P3, P4, P5, P6, P7, P8, R> extends InitGuard<R> {
}
