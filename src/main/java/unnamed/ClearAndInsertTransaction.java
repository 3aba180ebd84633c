/*
 * Realm transaction body that empties the RealmLinkedList table and then saves the given
 * RealmLinkedList with realm.K. It appends a progress message to the caller's ResultHolder before
 * the clear, after the clear and after the save.
 */
package unnamed;

import io.realm.internal.Table;

public final class ClearAndInsertTransaction implements io.realm.n.a {
    public final ResultHolder holder;
    public final RealmLinkedList list;

    public ClearAndInsertTransaction(ResultHolder holder, RealmLinkedList realmLinkedList) {
        this.holder = holder;
        this.list = realmLinkedList;
    }

    @Override
    public final void a(io.realm.n realm) {
        String currentVal = (String) this.holder.value;
        // Because a marker is appended before and after each step, the holder keeps the markers
        // reached so far if a later step throws.
        this.holder.value = StringUtils.concat(currentVal, Strings2.resources.get(1290));

        realm.b();
        Table table = realm.v.d(RealmLinkedList.class);

        table.a();
        table.nativeClear(table.m);

        String currentVal2 = (String) this.holder.value;
        this.holder.value = StringUtils.concat(currentVal2, Strings2.resources.get(1291));

        realm.K(this.list);

        String currentVal3 = (String) this.holder.value;
        this.holder.value = StringUtils.concat(currentVal3, Strings2.resources.get(1292));
    }
}
