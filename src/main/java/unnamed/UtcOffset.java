/*
 * Represents a fixed offset from UTC in whole seconds, limited to ±18 hours, and acts as a
 * temporal value that only supports OFFSET_SECONDS. Instances come from of, ofTotalSeconds, parse,
 * from or readExternal; quarter-hour offsets are cached in two maps, by seconds and by id, so
 * parse can return them directly. Equality, hashing and the binary form all depend on totalSeconds
 * alone, and id is the text form built once in the constructor.
 */
package unnamed;

import java.time.DateTimeException;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class UtcOffset extends SignatureAlgorithm implements TemporalAccessor, TemporalAdjuster, Comparable {
   /**
    * Filled by ofTotalSeconds with quarter-hour offsets; the constructor arguments are initial
    * capacity, load factor and concurrency level.
    */
   public static final ConcurrentMap<Integer, UtcOffset> OFFSETS_BY_SECONDS;
   public static final ConcurrentMap<String, UtcOffset> OFFSETS_BY_ID;
   public static final UtcOffset UTC;
   public static final UtcOffset MIN_OFFSET;
   public static final UtcOffset MAX_OFFSET;
   public final int totalSeconds;
   public final transient String id;

   static {
      new Visitor() {
         @Override
         public Object visit(TemporalAccessor temporal) {
            return UtcOffset.from(temporal);
         }
      };
      OFFSETS_BY_SECONDS = new ConcurrentHashMap<>(16, 0.75F, 4);
      OFFSETS_BY_ID = new ConcurrentHashMap<>(16, 0.75F, 4);
      // The maps are created before these calls because ofTotalSeconds stores into them; 64800
      // seconds is 18 hours.
      UTC = ofTotalSeconds(0);
      MIN_OFFSET = ofTotalSeconds(-64800);
      MAX_OFFSET = ofTotalSeconds(64800);
   }

   public UtcOffset(int offset) {
      this.totalSeconds = offset;
      String s;
      if (offset == 0) {
         s = Res.strings.getString(3063);
      } else {
         // Digits come from the absolute value, preceded by one of two sign strings; for -19800,
         // hours is 5 and minutes 30, hours gets the below-10 prefix and seconds are left out
         // because they are 0.
         int absSeconds = Math.abs(offset);
         StringBuilder buf = new StringBuilder();
         int hours = absSeconds / 3600;
         int minutes = absSeconds / 60 % 60;
         buf.append(offset < 0 ? Res.strings.getString(3064) : Res.strings.getString(3065));
         buf.append(hours < 10 ? Res.strings.getString(3066) : Res.strings.getString(3067)).append(hours);
         buf.append(minutes < 10 ? Res.strings.getString(3068) : Res.strings.getString(3069)).append(minutes);
         int seconds = absSeconds % 60;
         if (seconds != 0) {
            buf.append(seconds < 10 ? Res.strings.getString(3068) : Res.strings.getString(3069));
            buf.append(seconds);
         }

         s = buf.toString();
      }

      this.id = s;
   }

   public static UtcOffset from(TemporalAccessor temporal) {
      UtcOffset offset = temporal.query(TemporalQueries.OFFSET);
      if (offset == null) {
         throw new DateTimeException(ClassNameUtils.appendClassName(temporal, StringConcat3.concat(Res.strings.getString(3070), temporal, Res.strings.getString(3071))));
      } else {
         return offset;
      }
   }

   /**
    * Sign rules: positive hours need non-negative minutes and seconds, negative hours non-positive
    * ones, and with zero hours minutes and seconds must not have opposite signs.
    */
   public static UtcOffset of(int hours, int minutes, int seconds) {
      if (hours >= -18 && hours <= 18) {
         if (hours > 0) {
            if (minutes < 0 || seconds < 0) {
               throw new DateTimeException(Res.strings.getString(3077));
            }
         } else if (hours < 0) {
            if (minutes > 0 || seconds > 0) {
               throw new DateTimeException(Res.strings.getString(3078));
            }
         } else if (minutes > 0 && seconds < 0 || minutes < 0 && seconds > 0) {
            throw new DateTimeException(Res.strings.getString(3079));
         }

         int absMinutes = Math.abs(minutes);
         String suffix = Res.strings.getString(3080);
         if (absMinutes > 59) {
            throw new DateTimeException(StringBuilders.of(Res.strings.getString(3083)).append(Math.abs(minutes)).append(suffix).toString());
         } else if (Math.abs(seconds) > 59) {
            throw new DateTimeException(StringBuilders.of(Res.strings.getString(3082)).append(Math.abs(seconds)).append(suffix).toString());
         } else if (Math.abs(hours) == 18 && (Math.abs(minutes) > 0 || Math.abs(seconds) > 0)) {
            throw new DateTimeException(Res.strings.getString(3081));
         } else {
            // of(-5, -30, 0) gives -1800 - 18000 = -19800 seconds.
            int totalSeconds = minutes * 60 + hours * 3600 + seconds;
            return ofTotalSeconds(totalSeconds);
         }
      } else {
         throw new DateTimeException(StringBuilders.concat(Res.strings.getString(3084), hours, Res.strings.getString(3085)));
      }
   }

   public static UtcOffset ofTotalSeconds(int totalSeconds) {
      if (Math.abs(totalSeconds) > 64800) {
         throw new DateTimeException(Res.strings.getString(3086));
      } else if (totalSeconds % 900 == 0) {
         // only whole quarter-hour offsets are cached
         Integer totalSecs = totalSeconds;
         // putIfAbsent followed by get leaves concurrent callers with the same instance, whichever
         // was stored first; that instance is also indexed by its id for parse.
         UtcOffset result = OFFSETS_BY_SECONDS.get(totalSecs);
         if (result == null) {
            OFFSETS_BY_SECONDS.putIfAbsent(totalSecs, new UtcOffset(totalSeconds));
            result = OFFSETS_BY_SECONDS.get(totalSecs);
            OFFSETS_BY_ID.putIfAbsent(result.id, result);
         }

         return result;
      } else {
         // An offset like 19801 is not a multiple of 900, so each call builds a new, uncached
         // instance.
         return new UtcOffset(totalSeconds);
      }
   }

   @Override
   public int compareTo(Object other) {
      // Larger offsets sort first: comparing +1 hour with UTC yields 0 - 3600 = -3600.
      return ((UtcOffset) other).totalSeconds - this.totalSeconds;
   }

   @Override
   public ZoneRules getCodec() {
      MathUtil.requireNonNull(this, Res.strings.getString(3089));
      return new ZoneRules.FixedOffset(this);
   }

   @Override
   public <R> R query(Visitor<R> query) {
      // OFFSET and ZONE queries get this offset, date, time, precision, chronology and zone-id
      // queries get null, and any other query is run against this object.
      if (query != TemporalQueries.OFFSET && query != TemporalQueries.ZONE) {
         if (query != TemporalQueries.LOCAL_DATE && query != TemporalQueries.LOCAL_TIME && query != TemporalQueries.PRECISION && query != TemporalQueries.CHRONO && query != TemporalQueries.ZONE_ID) {
            return query.visit(this);
         }
         return null;
      }
      return (R) this;
   }

   public static UtcOffset parse(String text) {
      MathUtil.requireNonNull(text, Res.strings.getString(3072));
      // Only ids of cached quarter-hour offsets are found here; other text is parsed by its
      // length.
      UtcOffset cached = OFFSETS_BY_ID.get(text);
      if (cached != null) {
         return cached;
      } else {
         int hours;
         int minutes;
         int seconds;
         // Accepted lengths: 3 is sign and hours, 5 adds minutes, 7 adds seconds, 6 and 9 are the
         // forms with ':' before minutes and seconds, and 2 is sign plus one hour digit.
         switch(text.length()) {
         case 2:
            // The inserted string goes between sign and digit so the hour can be read as two
            // characters at position 1.
            text = text.charAt(0) + Res.strings.getString(3074) + text.charAt(1);
            hours = parseTwoDigits(text, 1, false);
            minutes = 0;
            seconds = 0;
            break;
         case 3:
            hours = parseTwoDigits(text, 1, false);
            minutes = 0;
            seconds = 0;
            break;
         case 5:
            hours = parseTwoDigits(text, 1, false);
            minutes = parseTwoDigits(text, 3, false);
            seconds = 0;
            break;
         case 6:
            hours = parseTwoDigits(text, 1, false);
            minutes = parseTwoDigits(text, 4, true);
            seconds = 0;
            break;
         case 7:
            hours = parseTwoDigits(text, 1, false);
            minutes = parseTwoDigits(text, 3, false);
            seconds = parseTwoDigits(text, 5, false);
            break;
         case 9:
            hours = parseTwoDigits(text, 1, false);
            minutes = parseTwoDigits(text, 4, true);
            seconds = parseTwoDigits(text, 7, true);
            break;
         default:
            throw new DateTimeException(StringConcat4.concat(Res.strings.getString(3073), text).toString());
         }

         // The sign is checked after the digits; a minus negates all three parts so of sees
         // consistent signs, as in -05:30 becoming of(-5, -30, 0).
         char sign = text.charAt(0);
         if (sign != '+' && sign != '-') {
            throw new DateTimeException(StringConcat4.concat(Res.strings.getString(3075), text).toString());
         } else if (sign == '-') {
            return of(-hours, -minutes, -seconds);
         } else {
            return of(hours, minutes, seconds);
         }
      }
   }

   private Object readResolve() throws ObjectStreamException {
      // Deserializing this class directly always fails; instances are written through writeReplace
      // as a SerializedValue instead.
      throw new InvalidObjectException(Res.strings.getString(3076));
   }

   public static int parseTwoDigits(CharSequence text, int position, boolean precededByColon) {
      // With precededByColon the character before position must be ':'; the characters at position
      // and position + 1 must both be ASCII digits.
      if (precededByColon && text.charAt(position - 1) != ':') {
         throw new DateTimeException(new StringBuilder().append(Res.strings.getString(3087)).append(text).toString());
      } else {
         char ch1 = text.charAt(position);
         char ch2 = text.charAt(position + 1);
         if (ch1 >= '0' && ch1 <= '9' && ch2 >= '0' && ch2 <= '9') {
            // 48 is the code of '0', so the pair '0','5' gives 5 + 0 * 10 = 5.
            return ch2 - 48 + (ch1 - 48) * 10;
         } else {
            throw new DateTimeException(new StringBuilder().append(Res.strings.getString(3088)).append(text).toString());
         }
      }
   }

   public static UtcOffset readExternal(DataInput in) throws IOException {
      byte b = in.readByte();
      // Byte 127 means a full int of seconds follows; any other byte counts quarter hours, so 22
      // reads as 19800.
      return b == 127 ? ofTotalSeconds(in.readInt()) : ofTotalSeconds(b * 900);
   }

   private Object writeReplace() {
      return new SerializedValue((byte)8, this);
   }

   @Override
   public String getTypeName() {
      return this.id;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else {
         // Equality, like hashCode, uses totalSeconds only; id is derived from it.
         return o instanceof UtcOffset ? this.totalSeconds == ((UtcOffset)o).totalSeconds : false;
      }
   }

   @Override
   public int hashCode() {
      return this.totalSeconds;
   }

   @Override
   public String toString() {
      return this.id;
   }

   @Override
   public long getLong(TemporalField field) {
      // OFFSET_SECONDS is the only ChronoField this type supports; other ChronoFields throw, and
      // fields outside ChronoField compute their own value from this object.
      if (field == ChronoField.OFFSET_SECONDS) {
         return this.totalSeconds;
      } else if (field instanceof ChronoField) {
         throw new DateTimeException(TemporalMessages.format(Res.strings.getString(3090), field));
      } else {
         return field.getFrom(this);
      }
   }

   @Override
   public int get(TemporalField field) {
      if (field == ChronoField.OFFSET_SECONDS) {
         return this.totalSeconds;
      } else if (field instanceof ChronoField) {
         throw new MessageException(TemporalMessages.format(Res.strings.getString(3091), field));
      } else {
         // For a non-ChronoField field, the long value is checked against that field's range so it
         // fits in an int.
         return this.range(field).checkValidIntValue(this.getLong(field), field);
      }
   }

   @Override
   public void writeTo(DataOutput out) throws IOException {
      // Type byte 8 comes first, matching the byte passed to SerializedValue in writeReplace.
      out.writeByte(8);
      this.writeInternal(out);
   }

   @Override
   public boolean isSupported(TemporalField field) {
      if (field instanceof ChronoField) {
         return field == ChronoField.OFFSET_SECONDS;
      } else {
         return field != null && field.isSupportedBy(this);
      }
   }

   @Override
   public ValueRange range(TemporalField field) {
      if (field == ChronoField.OFFSET_SECONDS) {
         return field.range();
      } else if (field instanceof ChronoField) {
         throw new MessageException(TemporalMessages.format(Res.strings.getString(3092), field));
      } else {
         return field.rangeRefinedBy(this);
      }
   }

   @Override
   public Temporal adjustInto(Temporal temporal) {
      return temporal.with(ChronoField.OFFSET_SECONDS, this.totalSeconds);
   }

   public void writeInternal(DataOutput out) throws IOException {
      int offsetSecs = this.totalSeconds;
      // 127 marks an offset that is written out in full
      int offsetByte = offsetSecs % 900 == 0 ? offsetSecs / 900 : 127;
      // A quarter-hour offset fits in one byte: 19800 becomes 22, while 19801 becomes 127 followed
      // by the int.
      out.writeByte(offsetByte);
      if (offsetByte == 127) {
         out.writeInt(offsetSecs);
      }

   }
}
