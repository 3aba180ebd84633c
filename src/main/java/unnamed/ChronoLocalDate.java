package unnamed;

/**
 * A date or year used to adjust another temporal; adjustTemporal returns the adjusted copy.
 */
public interface ChronoLocalDate {
    Temporal adjustTemporal(Temporal temporal);
}
