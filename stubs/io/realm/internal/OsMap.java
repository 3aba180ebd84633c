// Stand-in for io.realm.internal.OsMap (Realm Java); the in-memory store needs no native handle here.
package io.realm.internal;

public class OsMap {
}
