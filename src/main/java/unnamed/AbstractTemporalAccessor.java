package unnamed;

/**
 * Base of a temporal that reads its fields itself and takes the default range and query.
 */
public abstract class AbstractTemporalAccessor implements TemporalAccessor {
    public abstract Temporal adjustInto(ChronoLocalDate adjuster);
}
