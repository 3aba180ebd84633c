package unnamed;

/**
 * An era of the Thai Buddhist calendar: before the Buddhist era (0) and the Buddhist era (1).
 */
public final class ThaiBuddhistEra extends Era {
    public static final ThaiBuddhistEra BEFORE_BE = new ThaiBuddhistEra(0);
    public static final ThaiBuddhistEra BE = new ThaiBuddhistEra(1);

    public final int value;

    private ThaiBuddhistEra(int value) {
        this.value = value;
    }

    public static ThaiBuddhistEra of(int eraValue) {
        ChronoField.ERA.range.checkValidValue(eraValue, ChronoField.ERA);
        return eraValue == 0 ? BEFORE_BE : BE;
    }
}
