/*
 * Copies a collection into an array by iterating it, using size() only as a first guess. If the
 * iterator yields more elements, the array grows by about half; if it yields fewer, the array is
 * trimmed. The one-argument form returns either a new Object array or the shared empty array. The
 * two-argument form reuses the caller's array when the elements fit, and otherwise creates an
 * array of the same component type.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class CollectionArrays {
   /**
    * Shared result for empty input; it has length zero, so handing it out repeatedly is harmless.
    */
   public static final Object[] EMPTY_ARRAY = new Object[0];

   public static final Object[] toArray(Collection<?> collection) {
      int size = collection.size();
      Object[] result;
      if (size != 0) {
         Iterator<?> iterator = collection.iterator();
         if (iterator.hasNext()) {
            result = new Object[size];
            int index = 0;
            while (true) {
               int next = index + 1;
               result[index] = iterator.next();
               if (next >= result.length) {
                  if (!iterator.hasNext()) {
                     return result;
                  }
                  // the collection grew while copying: enlarge by about half
                  int newSize = next * 3 + 1 >>> 1;
                  // newSize can fall to next or below only when next*3+1 wraps past the 32-bit
                  // range. In that case the size is capped at 2147483645, or OutOfMemoryError is
                  // thrown if it is already there. Example: next=4 gives 13>>>1 = 6.
                  if (newSize <= next) {
                     if (next >= 2147483645) {
                        throw new OutOfMemoryError();
                     }
                     newSize = 2147483645;
                  }
                  result = Arrays.copyOf(result, newSize);
                  NullChecks.checkNotNullFormatted(result, AppConstants.Text.get(6815));
               } else if (!iterator.hasNext()) {
                  result = Arrays.copyOf(result, next);
                  NullChecks.checkNotNullFormatted(result, AppConstants.Text.get(6816));
                  return result;
               }
               index = next;
            }
         }
      }
      // Reached when size() is 0 or the iterator has no first element.
      result = EMPTY_ARRAY;
      return result;
   }

   public static final Object[] toArray(Collection<?> collection, Object[] array) {
      int size = collection.size();
      int index = 0;
      if (size == 0) {
         // As in Collection.toArray(T[]), a null placed right after the last element marks the end
         // inside a larger array.
         if (array.length > 0) {
            array[0] = null;
         }
      } else {
         Iterator<?> iterator = collection.iterator();
         if (iterator.hasNext()) {
            Object[] target;
            if (size <= array.length) {
               target = array;
            } else {
               // The caller's array is too small, so a new array of the same runtime component
               // type is created, which keeps the returned array's type.
               Object created = Array.newInstance(array.getClass().getComponentType(), size);
               NullChecks.checkNotNullMessage(created, AppConstants.Text.get(6817));
               target = (Object[]) created;
            }
            while (true) {
               int next = index + 1;
               target[index] = iterator.next();
               if (next >= target.length) {
                  if (!iterator.hasNext()) {
                     array = target;
                     return array;
                  }
                  // the collection grew while copying: enlarge by about half
                  int newSize = next * 3 + 1 >>> 1;
                  if (newSize <= next) {
                     if (next >= 2147483645) {
                        throw new OutOfMemoryError();
                     }
                     newSize = 2147483645;
                  }
                  target = Arrays.copyOf(target, newSize);
                  NullChecks.checkNotNullFormatted(target, AppConstants.Text.get(6818));
               } else if (!iterator.hasNext()) {
                  // The elements fit in the caller's array with room to spare, so the slot after
                  // the last one is nulled instead of trimming.
                  if (target == array) {
                     array[next] = null;
                     return array;
                  }
                  array = Arrays.copyOf(target, next);
                  NullChecks.checkNotNullFormatted(array, AppConstants.Text.get(6819));
                  return array;
               }
               index = next;
            }
         }
         // Reached when size() was nonzero but the iterator had no first element.
         if (array.length > 0) {
            array[0] = null;
         }
      }
      return array;
   }
}
