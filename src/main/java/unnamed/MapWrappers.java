/*
 * Wraps a map so getRequired falls back to a factory for missing keys.
 */
package unnamed;

import java.util.Map;

public class MapWrappers {
   public static final <K, V> Map<K, V> withImplicitDefault(Map<K, V> map, ParamFunction<? super K, ? extends V> defaultValueFactory) {
      NullChecks.checkParameterNotNull(map, Strings.resources.get(4597));
      NullChecks.checkParameterNotNull(defaultValueFactory, Strings.resources.get(4598));
      // A MapView is unwrapped through asMap first, so a wrapper is never nested and the new
      // factory replaces the old one.
      return map instanceof MapView ? withImplicitDefault(((MapView<K, V>)map).asMap(), defaultValueFactory) : new DefaultValueMap<>(map, defaultValueFactory);
   }
}
