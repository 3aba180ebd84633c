package unnamed;

/**
 * Only selects the ClientBuilder constructor that callers outside the class may use.
 */
public final class ClientBuilderMarker {
    private ClientBuilderMarker() {}
}
