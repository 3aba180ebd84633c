package unnamed;

import java.io.Serializable;

/**
 * Base of a date held as an ISO date in another calendar's terms. Weeks are seven days; days,
 * months and years come from the subclass.
 */
public abstract class ChronoDateImpl<D extends ChronoDate> extends ChronoDate implements Serializable {

    public ChronoDateImpl plusWithUnit(long amountToAdd, TemporalAdjustable unit) {
        return (ChronoDateImpl) plusAmount(amountToAdd, unit);
    }

    @Override
    public ChronoDateImpl plus(long amountToAdd, TemporalAdjustable unit) {
        return plusWithUnit(amountToAdd, unit);
    }

    @Override
    public ChronoDateImpl plusWeeks(long weeks) {
        return (ChronoDateImpl) plusDays(Math.multiplyExact(weeks, 7));
    }

    public Temporal plusWithUnitAsBase(long amountToAdd, TemporalAdjustable unit) {
        return plusWithUnit(amountToAdd, unit);
    }

    public ChronoDate plusWithUnitSafe(long amountToAdd, TemporalAdjustable unit) {
        return plusWithUnit(amountToAdd, unit);
    }

    public Temporal plusAmountChecked(long amountToSubtract, TemporalAdjustable unit) {
        return minusUnit(amountToSubtract, unit);
    }

    /** The adjusted date, brought back into this date's calendar. */
    public ChronoDate adjustInto(ChronoLocalDate adjuster) {
        return getChronology().date(adjuster.adjustTemporal(this));
    }

    public Temporal adjustIntoTemporal(ChronoLocalDate adjuster) {
        return adjustInto(adjuster);
    }
}
