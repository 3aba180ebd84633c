/*
 * Realm-backed result list that gives ManagedResultList the realm, OsResults and element class,
 * plus a collection create builds from them.
 */
package unnamed;

import io.realm.internal.OsResults;

public class RealmResultList<E> extends ManagedResultList<E> {
    public RealmResultList(io.realm.a realm, OsResults osResults, Class<E> elementClass) {
        super(realm, osResults, elementClass, ManagedResultList.create(false, realm, osResults, elementClass, null));
    }
}
