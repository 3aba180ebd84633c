package unnamed;

public final class ClientBuilder {
    public AppComponentApi dispatcher;
    public ServiceModule connectionSpec;

    private ClientBuilder() {}

    /**
     * The marker only selects this overload; both fields start null.
     */
    public ClientBuilder(ClientBuilderMarker marker) {
        this();
    }
}
