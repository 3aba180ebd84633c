package unnamed;

/**
 * A date in some calendar system together with a time of day, without a zone.
 */
public class ChronoLocalDateTime<D extends ChronoDate> {
    public final D date;
    public final LocalTime time;

    public ChronoLocalDateTime(D date, LocalTime time) {
        this.date = date;
        this.time = time;
    }

    @Override
    public String toString() {
        return date.toString() + 'T' + time.toString();
    }
}
