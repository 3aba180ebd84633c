package unnamed;

/**
 * Strategy that returns an adjusted copy of a temporal.
 */
public interface TemporalAdjuster {
    Temporal adjustInto(Temporal temporal);
}
