/*
 * Serializable singleton chronology for RocDate. Dates are built through LocalDate, eras come from
 * RepublicEra, and three field ranges are the ChronoField ranges shifted by 1911 years.
 */
package unnamed;

import java.io.Serializable;

public final class RepublicChronology extends AbstractChronology implements Serializable {
   public static final RepublicChronology INSTANCE = new RepublicChronology();

   private RepublicChronology() {
   }

   /**
    * Deserialized copies resolve to INSTANCE.
    */
   private final Object readResolve() {
      return INSTANCE;
   }

   @Override
   public ChronoDate date(TemporalAccessor temporal) {
      RocDate date;
      // A RocDate is returned unchanged; anything else is converted through LocalDate.from.
      if (temporal instanceof RocDate) {
         date = (RocDate)temporal;
      } else {
         date = new RocDate(LocalDate.from(temporal));
      }

      return date;
   }

   @Override
   public ChronoZonedDateTime<RocDate> zonedDateTime(Temporal2 temporal, SignatureAlgorithm algorithm) {
      return ChronoZonedDateTimeImpl.of(this, temporal, algorithm);
   }

   @Override
   public String getCalendarType() {
      return Res.strings.get(3216);
   }

   @Override
   public String getId() {
      return Res.strings.get(3215);
   }

   @Override
   public Era eraOf(int eraValue) {
      return (Era)RepublicEra.of(eraValue);
   }

   public ValueRange range(ChronoField field) {
      ValueRange result;
      ValueRange range;
      // Years are offset by 1911, months by 1911 * 12 = 22932.
      switch(field.ordinal()) {
      case 24:
         range = ChronoField.PROLEPTIC_MONTH.range;
         result = ValueRange.of(range.minSmallest - 22932L, range.maxLargest - 22932L);
         break;
      // Case 25 has a minimum of 1 and an upper bound that runs from YEAR's max minus 1911 to 1912
      // minus YEAR's min; a YEAR max of 1,000,000 gives 998,089.
      case 25:
         range = ChronoField.YEAR.range;
         result = ValueRange.of(1L, range.maxLargest - 1911L, -range.minSmallest + 1L + 1911L);
         break;
      // Both ends shift down by 1911, so a YEAR minimum of -1000 becomes -2911.
      case 26:
         range = ChronoField.YEAR.range;
         result = ValueRange.of(range.minSmallest - 1911L, range.maxLargest - 1911L);
         break;
      default:
         result = field.range;
      }

      return result;
   }

   @Override
   public ChronoLocalDateTime<RocDate> localDateTime(TemporalAccessor temporal) {
      return (ChronoLocalDateTime<RocDate>)super.localDateTime(temporal);
   }
}
