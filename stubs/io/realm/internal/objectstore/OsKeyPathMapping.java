// Stand-in for io.realm.internal.objectstore.OsKeyPathMapping (Realm Java). The in-memory store
// maps no key paths, so the pointer is 0.
package io.realm.internal.objectstore;

public class OsKeyPathMapping {
    public long m;
}
