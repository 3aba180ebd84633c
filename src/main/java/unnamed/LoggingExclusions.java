/*
 * Builds two shared static values once, when the class loads. One is an insertion-ordered map from
 * the HTTP client's package and class name, FrameFlags, Connection and one further named key to
 * resource strings. The other is an initially empty thread-safe set for java.util.logging Logger
 * instances.
 */
package unnamed;
import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.logging.Logger;

public final class LoggingExclusions {
    public static final LoggingExclusions INSTANCE = new LoggingExclusions();
    /**
     * CopyOnWriteArraySet lets threads add and iterate without external locking, and each
     * iteration sees a snapshot of the set.
     */
    public static final CopyOnWriteArraySet<Logger> registeredLoggers;
    public static final Map<String, String> excludedPackageMap;

    private LoggingExclusions() {
    }

    static {
        registeredLoggers = new CopyOnWriteArraySet<>();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Package clientPackage = HttpClient.class.getPackage();
        // getPackage() can return null, so the package entry is added only when a name is
        // available.
        String name = clientPackage != null ? clientPackage.getName() : null;
        if (name != null) {
            linkedHashMap.put(name, Strings2.resources.get(2635));
        }
        linkedHashMap.put(HttpClient.class.getName(), Strings2.resources.get(2636));
        linkedHashMap.put(FrameFlags.class.getName(), Strings2.resources.get(2637));
        linkedHashMap.put(Connection.class.getName(), Strings2.resources.get(2638));
        linkedHashMap.put(Strings2.resources.get(2639), Strings2.resources.get(2640));
        String loc = Strings2.resources.get(2641);
        NullChecks.checkParameterNotNull(linkedHashMap, loc);
        int size = linkedHashMap.size();
        Map tmpMap;
        // Chooses the map form by size: a shared empty read-only map for zero entries, a singleton
        // map for one, and otherwise a fresh LinkedHashMap copy that keeps insertion order. The
        // three class-name keys are always distinct, so the copy path is the one taken.
        if (size != 0) {
            if (size != 1) {
                NullChecks.checkParameterNotNull(linkedHashMap, loc);
                tmpMap = new LinkedHashMap(linkedHashMap);
            } else {
                tmpMap = MapsKt.toSingletonMap(linkedHashMap);
            }
        } else {
            tmpMap = MapExtensions.emptyReadOnlyMap();
        }
        excludedPackageMap = tmpMap;
    }
}
