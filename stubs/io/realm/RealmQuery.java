// Stand-in for io.realm.RealmQuery (Realm Java): a query on the table of a model class.
package io.realm;

import io.realm.internal.TableQuery;

public class RealmQuery<E> {
    public final io.realm.a a;
    public final TableQuery b;
    public final Class<E> c;
    /** Query over values rather than objects; never, for model classes. */
    public final boolean d;

    public RealmQuery(n realm, Class<E> clazz) {
        this.a = realm;
        this.c = clazz;
        this.d = false;
        this.b = new TableQuery(realm.v.d(clazz));
    }
}
