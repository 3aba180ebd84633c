/*
 * Callback that receives a KeyHolder and an associated value through onResult.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(KeyHolder keyHolder, Object value);
}
