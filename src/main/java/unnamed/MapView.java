/*
 * Interface that combines java.util.Map with ValueMap; asMap returns the Map instance behind the
 * view.
 */
package unnamed;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Map;

public interface MapView<K, V> extends Map<K, V>, ValueMap<K, V>, KMappedMarker {
    /**
     * Actual instance of `java.util.Map`.
     */
    Map<K, V> asMap();
}
