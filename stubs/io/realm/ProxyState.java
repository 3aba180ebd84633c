// Stand-in for io.realm.ProxyState (Realm Java): the realm and row behind a proxy object.
package io.realm;

import unnamed.RealmRowAccessor;

public final class ProxyState {
    public RealmRowAccessor c;
    public a d;
}
