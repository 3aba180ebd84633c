/*
 * Builds int progressions and ranges: a descending progression, a copy with a new positive step
 * size, and a range with an exclusive upper bound.
 */
package unnamed;

import java.util.Objects;

public class RangesKt {
   public static final IntProgression createRange(int from, int to) {
      Objects.requireNonNull(IntProgression.Companion);
      // Always uses step -1, so the progression runs downward from `from` toward `to`.
      return new IntProgression(from, to, -1);
   }

   public static final IntProgression withStep(IntProgression progression, int step) {
      NullChecks.checkParameterNotNull(progression, z.f.a(6080));
      // Only a strictly positive step is accepted; zero or negative throws
      // IllegalArgumentException, with the value in the message.
      int positive = step > 0 ? 1 : 0;
      Integer boxedStep = step;
      int newStep = 0;
      NullChecks.checkParameterNotNull(boxedStep, z.f.a(6081));
      if (positive != 0) {
         IntProgression.Companion companion = IntProgression.Companion;
         int first = progression.first;
         int last = progression.last;
         // The new step takes the direction of the old one: a descending progression given step 2
         // ends up with step -2.
         if (progression.step <= 0) {
            newStep = -step;
         } else {
            newStep = step;
         }

         Objects.requireNonNull(companion);
         return new IntProgression(first, last, newStep);
      } else {
         throw new IllegalArgumentException(z.f.a(6082) + boxedStep + ".");
      }
   }

   public static final IntRange toRange(int from, int to) {
      // -Integer.MIN_VALUE overflows back to MIN_VALUE, so this catches to == MIN_VALUE, where to
      // - 1 would wrap to MAX_VALUE.
      if (to <= -Integer.MIN_VALUE) {
         Objects.requireNonNull(IntRange.Companion);
         return IntRange.EMPTY;
      } else {
         // `to` is exclusive: toRange(0, 5) covers 0 through 4.
         return new IntRange(from, to - 1);
      }
   }
}
