// Stand-in for io.realm.RealmAnyOperator (obfuscated io.realm.p).
package io.realm;

import io.realm.internal.core.NativeRealmAny;

/**
 * Keeps only the value; a ignores realm.
 */
public class p {
    public final NativeRealmAny value;

    p(NativeRealmAny value) {
        this.value = value;
    }

    public static p a(a realm, NativeRealmAny value) {
        return new p(value);
    }
}
