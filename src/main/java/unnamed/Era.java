package unnamed;

/**
 * An era of a calendar system. The era field is the only field an era has.
 */
public abstract class Era {
    public ValueRange range(TemporalField field) {
        if (field == ChronoField.ERA) {
            return field.range();
        }
        if (field instanceof ChronoField) {
            throw new MessageException(String.valueOf(field));
        }
        return field.range();
    }
}
