package unnamed;

/**
 * Receives a typed message together with its Result2 in one call.
 */
public interface ResultCallback<T extends Message>
{
    void onResult(final T t, final Result2 result);
}
