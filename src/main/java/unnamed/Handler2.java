/*
 * Callback that receives a value of type T together with a PairHolder.
 */
package unnamed;

public interface Handler2<T> {
    void accept(T t, PairHolder pairHolder);
}
