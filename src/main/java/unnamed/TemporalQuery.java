package unnamed;

/**
 * Query made of a temporal by a formatter.
 */
public interface TemporalQuery<R> {
    R queryFrom(TemporalAccessor temporal);
}
