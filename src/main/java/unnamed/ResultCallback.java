package unnamed;

/**
 * Receives a typed message together with its Result3 in one call.
 */
public interface ResultCallback<T extends RealmModel>
{
    void onResult(final T t, final Result3 result);
}
