/*
 * Generic interface with five parameter types that adds nothing beyond InitGuard.
 */
package unnamed;

public interface eh<P1, P2, P3, P4, P5, R> extends InitGuard<R> {
}
