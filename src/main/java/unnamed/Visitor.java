/*
 * Single-method visitor that computes a result of type R from a TemporalAccessor target.
 */
package unnamed;

public interface Visitor<R> {
   R visit(TemporalAccessor target);
}
