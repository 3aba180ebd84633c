/*
 * Holds header pairs in one flat array, with each name at an even slot and its value in the next
 * slot. Companion.of copies, trims and validates an array to make one. Builder collects pairs in a
 * list and copies them out in build, and newBuilder turns an instance back into a Builder. get
 * scans from the end, while equals and hashCode compare the raw array.
 */
package unnamed;

import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class Headers implements Iterable<Pair<? extends String, ? extends String>>, KMappedMarker {
   public static final Headers.Companion Companion = new Headers.Companion((DefaultConstructorMarker)null);
   /**
    * The length is even for arrays made by Builder or Companion.of; pair i sits at slots 2i and
    * 2i+1.
    */
   public final String[] namesAndValues;

   public Headers(String[] namesAndValues, DefaultConstructorMarker marker) {
      this.namesAndValues = namesAndValues;
   }

   /**
    * Returns the value of the last pair whose name matches under StringsKt.equalsWithCase, or
    * null. For [a, 1, b, 2, a, 3] and name a, the scan starts at slot 4 and returns 3.
    */
   public final String get(String name) {
      NullChecks.checkParameterNotNull(name, Res.strings.get(3094));
      String[] namesAndValues = this.namesAndValues;
      // Walks the name slots from the last pair back to the first.
      IntProgression progression = RangesKt.withStep(RangesKt.createRange(namesAndValues.length - 2, 0), 2);
      int index = progression.first;
      int last = progression.last;
      int step = progression.step;
      // The guard skips the loop when the progression is empty, as with no pairs. Stopping on
      // index == last keeps the index from stepping past the end.
      if (step >= 0 ? index <= last : index >= last) {
         while (true) {
            if (StringsKt.equalsWithCase(name, namesAndValues[index], true)) {
               return namesAndValues[index + 1];
            }

            if (index == last) {
               break;
            }

            index += step;
         }
      }

      return null;
   }

   @Override
   public Iterator<Pair<? extends String, ? extends String>> iterator() {
      // Each call builds a new array of Pair objects from the slots and iterates over it.
      int size = this.size();
      Pair<String, String>[] pairs = new Pair[size];

      for(int i = 0; i < size; ++i) {
         String name = this.nameAt(i);
         String value = this.valueAt(i);
         pairs[i] = new Pair<>(name, value);
      }

      return ArrayIteratorKt.iterator(pairs);
   }

   /**
    * addAll copies every slot into the builder's own ArrayList, so later builder edits never reach
    * this instance.
    */
   public final Headers.Builder newBuilder() {
      Headers.Builder builder = new Headers.Builder();
      Collection<String> target = builder.namesAndValues;
      String[] namesAndValues = this.namesAndValues;
      NullChecks.checkParameterNotNull(target, Res.strings.get(3095));
      NullChecks.checkParameterNotNull(namesAndValues, Res.strings.get(3096));
      target.addAll(ArrayUtils.asFixedList(namesAndValues));
      return builder;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      // The check is order-sensitive and exact: the same pairs in another order, or a different
      // letter case, make the instances unequal.
      if (other instanceof Headers && Arrays.equals(this.namesAndValues, ((Headers)other).namesAndValues)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      return Arrays.hashCode(this.namesAndValues);
   }

   /**
    * index counts pairs, not slots, so index 1 reads slot 2; an index at or past size() throws
    * ArrayIndexOutOfBoundsException.
    */
   public final String nameAt(int index) {
      return this.namesAndValues[index * 2];
   }

   public final int size() {
      return this.namesAndValues.length / 2;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      int size = this.size();

      // For each pair, appends the name, a separator, the value and a closing piece, both pieces
      // taken from Res.strings.
      for(int i = 0; i < size; ++i) {
         String name = this.nameAt(i);
         builder.append(name);
         builder.append(Res.strings.get(3097));
         String value = this.valueAt(i);
         builder.append(value);
         builder.append(Res.strings.get(3098));
      }

      String text = builder.toString();
      NullChecks.checkNotNullFormatted(text, Res.strings.get(3099));
      return text;
   }

   public final String valueAt(int index) {
      return this.namesAndValues[index * 2 + 1];
   }

   public static final class Builder {
      /**
       * Uses the same flat layout as Headers and starts with room for 10 pairs.
       */
      public final List<String> namesAndValues = new ArrayList<>(20);

      /**
       * Checks the name and the still untrimmed value with the Companion checks, which throw
       * IllegalArgumentException, then stores the pair through addLenient.
       */
      public final Headers.Builder add(String name, String value) {
         NullChecks.checkParameterNotNull(name, Res.strings.get(7053));
         NullChecks.checkParameterNotNull(value, Res.strings.get(7054));
         Companion.checkName(name);
         Companion.checkValue(value, name);
         this.addLenient(name, value);
         return this;
      }

      /**
       * Runs no character checks; the name is kept as given and only the value goes through
       * StringsKt.trim.
       */
      public final Headers.Builder addLenient(String name, String value) {
         NullChecks.checkParameterNotNull(name, Res.strings.get(7055));
         NullChecks.checkParameterNotNull(value, Res.strings.get(7056));
         this.namesAndValues.add(name);
         this.namesAndValues.add(StringsKt.trim(value).toString());
         return this;
      }

      public final Headers build() {
         // toArray copies the list, so the builder can keep changing without touching the built
         // Headers.
         Object[] array = this.namesAndValues.toArray(new String[0]);
         Objects.requireNonNull(array, Res.strings.get(7057));
         return new Headers((String[])array, (DefaultConstructorMarker)null);
      }

      /**
       * Removes each pair whose name matches. After a removal the index steps back, so the pair
       * that slid into that slot is tested too: [a, 1, a, 2] becomes [a, 2] at index 0, which then
       * also goes.
       */
      public final Headers.Builder removeAll(String name) {
         int index = 0;

         while(index < this.namesAndValues.size()) {
            if (StringsKt.equalsWithCase(name, this.namesAndValues.get(index), true)) {
               this.namesAndValues.remove(index);
               this.namesAndValues.remove(index);
               index += -2;
            }

            index += 2;
         }

         return this;
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Rejects an empty name and any character outside '!' to '~', so spaces and control
       * characters fail; the message gives the character code, position and name.
       */
      public final void checkName(String name) {
         if (name.length() > 0) {
            int length = name.length();

            for(int i = 0; i < length; ++i) {
               char c = name.charAt(i);
               if ('!' <= c && '~' >= c) {
                  ;
               } else {
                  Object[] formatArgs = new Object[]{(int) c, i, name};
                  String message = ListUtil.format(Res.strings.get(7042), formatArgs);
                  throw new IllegalArgumentException(message.toString());
               }
            }

         } else {
            throw new IllegalArgumentException(Res.strings.get(7043).toString());
         }
      }

      /**
       * An empty value passes; otherwise each character must be a tab (code 9) or lie between ' '
       * and '~'.
       */
      public final void checkValue(String value, String name) {
         int length = value.length();

         for(int i = 0; i < length; ++i) {
            char c = value.charAt(i);
            if (c != 9 && (' ' > c || '~' < c)) {
               Object[] formatArgs = new Object[]{(int) c, i, name, value};
               String message = ListUtil.format(Res.strings.get(7044), formatArgs);
               throw new IllegalArgumentException(message.toString());
            }
         }

      }

      /**
       * Works on a copy, so the caller's array is untouched. It rejects odd lengths and null
       * entries, trims every entry including names, then checks each pair; the trimmed copy
       * becomes the array.
       */
      public final Headers of(String... namesAndValues) {
         NullChecks.checkParameterNotNull(namesAndValues, Res.strings.get(7045));
         if (namesAndValues.length % 2 != 0) {
            throw new IllegalArgumentException(Res.strings.get(7049).toString());
         }

         Object copy = namesAndValues.clone();
         Objects.requireNonNull(copy, Res.strings.get(7046));
         String[] trimmed = (String[])copy;
         int length = trimmed.length;

         for(int i = 0; i < length; ++i) {
            if (trimmed[i] == null) {
               throw new IllegalArgumentException(Res.strings.get(7048).toString());
            }

            String entry = trimmed[i];
            Objects.requireNonNull(entry, Res.strings.get(7047));
            trimmed[i] = StringsKt.trim(entry).toString();
         }

         IntProgression progression = RangesKt.withStep(RangesKt.toRange(0, trimmed.length), 2);
         int index = progression.first;
         int last = progression.last;
         int step = progression.step;
         if (step >= 0 ? index <= last : index >= last) {
            while (true) {
               String name = trimmed[index];
               String value = trimmed[index + 1];
               this.checkName(name);
               this.checkValue(value, name);
               if (index == last) {
                  break;
               }

               index += step;
            }
         }

         return new Headers(trimmed, (DefaultConstructorMarker)null);
      }
   }
}
