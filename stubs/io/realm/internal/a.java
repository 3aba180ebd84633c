// Stand-in for io.realm.internal.InvalidRow (obfuscated io.realm.internal.a): the row of a deleted
// object. The tree's own copy of it is unnamed.UnsupportedColumnAccessor.
package io.realm.internal;

import unnamed.UnsupportedColumnAccessor;

public final class a extends UnsupportedColumnAccessor {
    public static final a INSTANCE = new a();

    private a() {
    }
}
