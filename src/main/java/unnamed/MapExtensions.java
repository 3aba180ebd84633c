/*
 * Static map helpers: a lookup that fails for absent keys, bulk insertion of pairs and a shared
 * empty map.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.NoSuchElementException;

public class MapExtensions {
   public static final <K, V> V getOrFail(Map<K, ? extends V> map, K key) {
      Intrinsics.checkNotNullParameter(map, Res.strings.getString(5981));
      Object value;
      if (map instanceof ValueMap) {
         value = ((ValueMap) map).getRequired(key);
      } else {
         value = map.get(key);
         // containsKey separates a key mapped to null, which returns null, from an absent key,
         // which throws NoSuchElementException.
         if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException(Res.strings.getString(5982) + key + Res.strings.getString(5983));
         }
      }

      return (V) value;
   }

   public static final <K, V, M extends Map<? super K, ? super V>> M putAllPairs(Iterable<? extends Pair<? extends K, ? extends V>> pairs, M destination) {
      for (Pair<? extends K, ? extends V> pair : pairs) {
         // Pairs are put in iteration order, so a later pair with the same key overwrites an
         // earlier one.
         destination.put(pair.first, pair.second);
      }

      return destination;
   }

   public static final <K, V> Map<K, V> emptyReadOnlyMap() {
      EmptyMap map = EmptyMap.INSTANCE;
      Intrinsics.checkNotNull(map, Res.strings.getString(5980));
      return map;
   }
}
