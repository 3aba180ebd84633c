/*
 * Wraps a map so that each read, write and view call is passed to the wrapped map, while
 * getRequired falls back to a factory-built value for keys the map lacks. The factory result is
 * returned but never stored, so the map does not grow and repeated lookups of a missing key call
 * the factory again. asMap hands out the wrapped map itself, which MapWrappers uses to avoid
 * wrapping a wrapper.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * A {@link MapView} wrapper that supplies default values for missing keys.
 * @param <K> Map pairs key
 * @param <V> Map pairs value
 */
public final class DefaultValueMap<K, V> implements MapView<K, V> {
   /**
    * The backing map; every write through this wrapper changes it directly.
    */
   public final Map<K, V> delegate;
   /**
    * Called with the missing key by getRequired; its result is not put into the map.
    */
   public final ParamFunction<K, V> defaultValueFactory;

   @Override
   public boolean containsKey(Object key) {
      return this.delegate.containsKey(key);
   }

   @Override
   public boolean containsValue(Object value) {
      return this.delegate.containsValue(value);
   }

   @Override
   public final Set<Map.Entry<K, V>> entrySet() {
      return this.delegate.entrySet();
   }

   @Override
   public boolean equals(Object other) {
      return this.delegate.equals(other);
   }

   @Override
   public V get(Object key) {
      // Plain lookup with no default: a missing key gives whatever the wrapped map returns, and
      // only getRequired consults the factory.
      return this.delegate.get(key);
   }

   @Override
   public int hashCode() {
      return this.delegate.hashCode();
   }

   @Override
   public boolean isEmpty() {
      return this.delegate.isEmpty();
   }

   @Override
   public final int size() {
      return this.delegate.size();
   }

   @Override
   public final Collection<V> values() {
      return this.delegate.values();
   }

   @Override
   public Map<K, V> asMap() {
      return this.delegate;
   }

   @Override
   public void clear() {
      this.delegate.clear();
   }

   @Override
   public final Set<K> keySet() {
      return this.delegate.keySet();
   }

   @Override
   public V put(K key, V value) {
      return this.delegate.put(key, value);
   }

   @Override
   public void putAll(Map<? extends K, ? extends V> from) {
      // Rejects a null source map with a named-parameter error before anything is copied.
      NullChecks.checkParameterNotNull(from, Strings.resources.get(4669));
      this.delegate.putAll(from);
   }

   @Override
   public V remove(Object key) {
      return this.delegate.remove(key);
   }

   @Override
   public String toString() {
      return this.delegate.toString();
   }

   public DefaultValueMap(Map<K, V> delegate, ParamFunction<? super K, ? extends V> defaultValueFactory) {
      this.delegate = delegate;
      // The cast only narrows the wildcard types; the factory is handed K keys and its results are
      // returned as V, so reads stay consistent.
      this.defaultValueFactory = (ParamFunction<K, V>)defaultValueFactory;
   }

   @Override
   public V getRequired(K key) {
      Map<K, V> map = this.delegate;
      V value = map.get(key);
      // A stored null is kept apart from an absent key: containsKey runs only when get returned
      // null, so a key mapped to null returns null and not a default, and a present non-null value
      // costs one lookup.
      if (value == null) {
         if (!map.containsKey(key)) {
            value = this.defaultValueFactory.invoke(key);
         }
      }

      return value;
   }
}
