/*
 * A Value and Thunk of V that also exposes a DeferredChild.
 */
package unnamed;

public interface Deferred3<V extends Object> extends Value<V>, Thunk<V> {

    DeferredChild<V> getChild();

    V get();

    interface DeferredChild<V> extends Deferred2<V>, Thunk<V> {}
}
