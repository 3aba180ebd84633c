// Stand-in for io.realm.internal.UncheckedRow (Realm Java): one row of an in-memory table by key.
package io.realm.internal;

import unnamed.NativeReferenceRegistry;

public class UncheckedRow {
    public final Table table;
    public final long rowKey;

    public UncheckedRow(NativeReferenceRegistry context, Table table, long rowKey) {
        this.table = table;
        this.rowKey = rowKey;
    }

    /** The stored object of this row. */
    public Object getObject() {
        return table.getRow(rowKey);
    }
}
