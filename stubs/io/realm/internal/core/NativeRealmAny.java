// Stand-in for io.realm.internal.core.NativeRealmAny (Realm Java).
package io.realm.internal.core;

public class NativeRealmAny {
}
