package unnamed;

/**
 * Told on the loading thread whether a native library was loaded.
 */
public interface LoadListener {
    void onSuccess();

    void onFailure(Throwable error);
}
