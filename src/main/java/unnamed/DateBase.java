package unnamed;

import java.io.Serializable;

/**
 * Base of a date that wraps another calendar's fields. Months are added through the proleptic
 * month field; the other steps come from the subclass.
 */
public abstract class DateBase<D extends ChronoDate> extends ChronoDate implements Serializable {

    public abstract ChronoDate fromChronoDate(ChronoLocalDate adjuster);

    public abstract Temporal adjustedBy(ChronoLocalDate adjuster);

    public abstract Temporal addUnits(long amountToAdd, TemporalAdjustable unit);

    public abstract Temporal subtractUnits(long amountToSubtract, TemporalAdjustable unit);

    @Override
    public DateBase plus(long amountToAdd, TemporalAdjustable unit) {
        return (DateBase) plusAmount(amountToAdd, unit);
    }

    @Override
    public DateBase plusMonths(long months) {
        if (months == 0) {
            return this;
        }
        ChronoField field = ChronoField.PROLEPTIC_MONTH;
        return (DateBase) with(field, Math.addExact(getLong(field), months));
    }
}
