package unnamed;

/**
 * An era of the Minguo calendar: before the republic (0) and the republic (1).
 */
public final class RepublicEra extends Era {
    public static final RepublicEra BEFORE_ROC = new RepublicEra(0);
    public static final RepublicEra ROC = new RepublicEra(1);

    public final int value;

    private RepublicEra(int value) {
        this.value = value;
    }

    public static RepublicEra of(int eraValue) {
        ChronoField.ERA.range.checkValidValue(eraValue, ChronoField.ERA);
        return eraValue == 0 ? BEFORE_ROC : ROC;
    }
}
