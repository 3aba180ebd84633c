/*
 * Turns an iterator into a Kotlin Sequence whose iterator() returns that same iterator on every
 * call, wrapped in a ConstrainedSequence.
 */
package unnamed;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public class Sequences {
   public static final <T> Sequence<T> asSequence(final Iterator<? extends T> iterator) {
      String message = Strings2.INSTANCE.getResString(1911);
      NullChecks.checkParameterNotNull(iterator, message);

      Sequence sequence = new Sequence<T>() {
         @Override
         public Iterator<T> iterator() {
            return (Iterator<T>) iterator;
         }
      };
      NullChecks.checkParameterNotNull(sequence, message);
      // The anonymous sequence built above is never a ConstrainedSequence, so the wrap always
      // happens here.
      if (!(sequence instanceof ConstrainedSequence)) {
         sequence = new ConstrainedSequence<>(sequence);
      }

      return (Sequence<T>) sequence;
   }
}
