/*
 * Adds an amount to a temporal value, returning the same type.
 */
package unnamed;

public interface TemporalAdjustable {
    <R extends TemporalAccessor> R addTo(R temporal, long amount);

    boolean isSupported();
}
