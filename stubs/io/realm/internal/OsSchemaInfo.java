// Stand-in for io.realm.internal.OsSchemaInfo (Realm Java); the in-memory store needs no native handle here.
package io.realm.internal;

public class OsSchemaInfo {
}
