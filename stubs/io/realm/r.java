// Stand-in for io.realm.RealmConfiguration (obfuscated io.realm.r): which store to open and how.
package io.realm;

import io.realm.internal.d;

public class r {
    /** Path of the store. */
    public final String c_2;
    /** Mediator of the model classes. */
    public final d j;
    /** Read-only. */
    public final boolean m;
    /** Writes allowed on the UI thread. */
    public final boolean p;

    public r(String name, boolean allowWritesOnUiThread) {
        this.c_2 = name;
        this.j = new DefaultRealmModuleMediator();
        this.m = false;
        this.p = allowWritesOnUiThread;
    }
}
