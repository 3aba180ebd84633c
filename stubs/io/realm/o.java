// Stand-in for io.realm.RealmAny (obfuscated io.realm.o): a value of any column type.
package io.realm;

public class o {
    public final p operator;

    public o(p operator) {
        this.operator = operator;
    }
}
