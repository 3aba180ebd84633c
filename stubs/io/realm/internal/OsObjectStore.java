// Stand-in for io.realm.internal.OsObjectStore (Realm Java): the schema version of the in-memory store.
package io.realm.internal;

public class OsObjectStore {
    public static long nativeGetSchemaVersion(long sharedRealmPtr) {
        // The pointer resolves to a Java object of the in-memory store, not to native memory.
        OsSharedRealm sharedRealm = NativePointers.get(sharedRealmPtr);
        return sharedRealm.store.schemaVersion;
    }

    public static void nativeSetSchemaVersion(long sharedRealmPtr, long schemaVersion) {
        OsSharedRealm sharedRealm = NativePointers.get(sharedRealmPtr);
        if (!sharedRealm.isInTransaction()) {
            throw new IllegalStateException("The schema version can only be set inside a write transaction.");
        }
        sharedRealm.store.schemaVersion = schemaVersion;
    }
}
