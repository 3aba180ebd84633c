/*
 * Lazily splits input into successive ranges lying between delimiter matches. getNextMatch
 * receives the input and a search position and returns a pair of match index and match length, or
 * null when no match is left. The iterator computes one range ahead in calcNext and tracks this
 * with a three-valued state. A positive limit caps how many ranges are produced, and the last
 * range always runs to the end of the input.
 */
package unnamed;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class DelimitedRangeSequence implements Sequence<IntRange> {
  public final CharSequence input;
  public final int startIndex;
  public final int limit;
  public final Matcher2<CharSequence, Integer, Pair<Integer, Integer>> getNextMatch;

  @SuppressWarnings("unchecked")
  public DelimitedRangeSequence(
      /* not null */ CharSequence input,
      int startIndex,
      int limit,
      Matcher2<? super CharSequence, ? super Integer, Pair<Integer, Integer>> getNextMatch
  ) {
    this.input = input;
    this.startIndex = startIndex;
    this.limit = limit;
    this.getNextMatch = (Matcher2<CharSequence, Integer, Pair<Integer, Integer>>) getNextMatch;
  }

  @Override
  public Iterator<IntRange> iterator() {
    final class SplitIterator implements Iterator<IntRange>, KMappedMarker {
      public IntRange nextItem;
      /**
       * Incremented on each calcNext that reaches the limit check when limit is positive, then
       * compared against limit.
       */
      public int count;
      // -1 notInit; 0 done; 1 next;
      public int state = -1;
      /**
       * searchIndex is where the current range starts. matchEnd is where the next search begins,
       * and -1 marks that the final range was already produced.
       */
      public int searchIndex;
      public int matchEnd;

      public SplitIterator() {
        int start = startIndex;
        int length = input.length();
        if (length < 0) {
          throw new IllegalArgumentException(z.f.a(4686) + length + z.f.a(4687) + "0.");
        }
        // Clamp the start index into [0, length]
        if (start < 0) {
          start = 0;
        } else if (start > length) {
          start = length;
        }
        searchIndex = start;
        matchEnd = start;
      }

      public final void calcNext() {
        if (matchEnd < 0) {
          state = 0;
          nextItem = null;
        } else {
          // With limit 2, the first call raises count to 1 and searches; the second raises it to 2
          // and emits the rest of the input as the final range, so at most two ranges come out.
          // matchEnd passes the length after an empty match at the end of the input.
          if (limit > 0 && ++count >= limit || matchEnd > input.length()) {
            nextItem = new IntRange(searchIndex, kotlin.text.StringsKt.getLastIndex(input));
            matchEnd = -1;
          } else {

            // For example, input "a,b" with a one-character match at 1 gives a range built from 0
            // and 1, and searchIndex and matchEnd become 2. The next search returns null, so the
            // final range starts at 2.
            Pair<Integer, Integer> match = getNextMatch.invoke(input, matchEnd);
            if (match == null) {
              nextItem = new IntRange(searchIndex, kotlin.text.StringsKt.getLastIndex(input));
              matchEnd = -1;
            } else {
              int index = match.first;
              int length = match.second;

              nextItem = RangesKt.toRange(searchIndex, index);

              searchIndex = index + length;
              // An empty match advances the search by one
              matchEnd = searchIndex + (length == 0 ? 1 : 0);
            }
          }
          state = 1;
        }
      }

      @Override
      public /* not null */ IntRange next() {
        // Computes lazily if hasNext was not called, then resets the state to -1 so the following
        // call computes the next range.
        if (state == -1)
          calcNext();
        if (state == 0)
          throw new NoSuchElementException();
        IntRange result = nextItem;
        NullChecks.checkNotNullMessage(result, z.f.a(4688));
        nextItem = null;
        state = -1;
        return result;
      }

      @Override
      public boolean hasNext() {
        if (state == -1)
          calcNext();
        return state == 1;
      }

      /**
       * Removal is not supported.
       */
      @Override
      public void remove() {
        throw new UnsupportedOperationException(z.f.a(4689));
      }

    }

    return new SplitIterator();
  }
}
