/*
 * A Map with an extra getRequired lookup, marked as a Kotlin map type.
 */
package unnamed;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Map;

public interface ValueMap<K, V> extends Map<K, V>, KMappedMarker {

    V getRequired(K key);

}
