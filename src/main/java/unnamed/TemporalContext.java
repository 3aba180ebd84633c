package unnamed;

/**
 * Context handed to a day-of-week adjuster. Callers pass null and the adjuster ignores it.
 */
public interface TemporalContext {
}
