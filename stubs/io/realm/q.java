// Stand-in for io.realm.RealmCache (obfuscated io.realm.q): the open instances per path.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class q {
    /** The lock held while instances are opened or closed. */
    public static final Object e = new Object();
    private static final Map<String, q> CACHES = new HashMap<>();

    /** Configuration of the path. */
    public r c;
    private int openInstances;

    private q(r configuration) {
        this.c = configuration;
    }

    /** The cache of a path; null when there is none and createIfAbsent is false. */
    public static q c(String path, boolean createIfAbsent) {
        synchronized (e) {
            q cache = CACHES.get(path);
            if (cache == null && createIfAbsent) {
                cache = new q(null);
                CACHES.put(path, cache);
            }
            return cache;
        }
    }

    /** Number of open instances. */
    public int e() {
        synchronized (e) {
            return openInstances;
        }
    }

    void opened() {
        synchronized (e) {
            openInstances++;
        }
    }

    void closed() {
        synchronized (e) {
            openInstances--;
        }
    }
}
