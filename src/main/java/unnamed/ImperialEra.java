/*
 * Defines a fixed chain of five eras, each starting on a date, and maps dates and indices to them.
 * ERAS holds them oldest first, with MEIJI at slot 0 and index -1, so the era with index i sits at
 * slot i + 1. Serialization keeps only the index and swaps it back for the shared instance on
 * read.
 */
package unnamed;

import java.time.DateTimeException;
import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public final class ImperialEra extends Era implements Serializable {
   public static final ImperialEra MEIJI = new ImperialEra(-1, LocalDate.of(1868, 9, 8), Res.strings.getString(5914));
   public static final AtomicReference<ImperialEra[]> ERAS;
   public final int eraIndex;
   /**
    * since and name are transient; after deserialization readResolve replaces the object with the
    * instance for eraIndex, restoring both.
    */
   public final transient LocalDate since;
   public final transient String name;

   static {
      ImperialEra[] eras = {MEIJI, new ImperialEra(0, LocalDate.of(1912, 7, 30), Res.strings.getString(5915)), new ImperialEra(1, LocalDate.of(1926, 12, 25), Res.strings.getString(5916)),
            new ImperialEra(2, LocalDate.of(1989, 1, 8), Res.strings.getString(5917)), new ImperialEra(3, LocalDate.of(2019, 5, 1), Res.strings.getString(5918))};
      ERAS = new AtomicReference<>(eras);
   }

   /**
    * Returns the day before the next era begins, or LocalDate.MAX for the newest. For eraIndex 2,
    * nextEraIdx is 3, below 4, moves to slot 4, and the result is 2019-04-30; for index 3 the test
    * 4 >= 4 gives MAX.
    */
   public LocalDate getNext() {
      int nextEraIdx = this.eraIndex + 1;
      ImperialEra[] eras = values();
      if (nextEraIdx >= eras.length - 1) {
         return LocalDate.MAX;
      } else {
         // the array is offset by one, since the first era has index -1
         nextEraIdx++;
         return eras[nextEraIdx].since.plusDays(-1L);
      }
   }

   public ImperialEra(int eraIndex, LocalDate since, String name) {
      this.eraIndex = eraIndex;
      this.since = since;
      this.name = name;
   }

   private Object readResolve() throws ObjectStreamException {
      try {
         return ofIndex(this.eraIndex);
      } catch (DateTimeException e) {
         InvalidObjectException invalid = new InvalidObjectException(Res.strings.getString(5919));
         invalid.initCause(e);
         throw invalid;
      }
   }

   public static ImperialEra ofDate(LocalDate date) {
      if (date.isBefore(MEIJI.since)) {
         throw new DateTimeException(Res.strings.getString(5920) + date);
      } else {
         ImperialEra[] eras = ERAS.get();

         // Scanning from the newest era finds the latest one starting on or before date;
         // 1990-01-01 matches the era starting 1989-01-08.
         for(int i = eras.length - 1; i >= 0; --i) {
            ImperialEra era = eras[i];
            if (date.compareTo(era.since) >= 0) {
               return era;
            }
         }

         return null;
      }
   }

   public static ImperialEra ofIndex(int eraIndex) {
      ImperialEra[] eras = ERAS.get();
      // Valid indices run from -1 to the newest era's index, 3 here; ofIndex(0) returns slot 1,
      // the era starting 1912-07-30.
      if (eraIndex >= MEIJI.eraIndex && eraIndex <= eras[eras.length - 1].eraIndex) {
         return eras[eraIndex + 1];
      } else {
         throw new DateTimeException(Res.strings.getString(5921));
      }
   }

   private Object writeReplace() {
      return new SerializedForm((byte)2, this);
   }

   public static ImperialEra[] values() {
      ImperialEra[] eras = ERAS.get();
      return Arrays.copyOf(eras, eras.length);
   }

   @Override
   public ValueRange range(TemporalField field) {
      // The ERA range runs from Meiji's index to the last era's index. Other fields use the inherited range.
      ChronoField era = ChronoField.ERA;
      if (field == era) {
         ImperialEra[] eras = ERAS.get();
         return ValueRange.of(MEIJI.eraIndex, eras[eras.length - 1].eraIndex);
      }
      return super.range(field);
   }

   @Override
   public String toString() {
      return this.name;
   }
}
