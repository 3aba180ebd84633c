package unnamed;

/**
 * A date-time object that can be changed, field by field or by an amount of a unit, into a new
 * object of the same kind.
 */
public interface Temporal extends TemporalAccessor {
    Temporal with(TemporalField field, long newValue);

    Temporal plus(long amountToAdd, TemporalAdjustable unit);

    default Temporal with(TemporalAdjuster adjuster) {
        return adjuster.adjustInto(this);
    }

    // Long.MIN_VALUE cannot be negated, so it is applied as MAX_VALUE plus one more unit.
    default Temporal minus(long amountToSubtract, TemporalAdjustable unit) {
        return amountToSubtract == Long.MIN_VALUE ? plus(Long.MAX_VALUE, unit).plus(1, unit) : plus(-amountToSubtract, unit);
    }
}
