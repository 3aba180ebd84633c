/*
 * Exposes two public fields, an app component and a service module, both initially null.
 */
package unnamed;

public final class ClientBuilder {
    public AppComponentApi appComponent;
    public ServiceModule serviceModule;

    private ClientBuilder() {}

    public ClientBuilder(ClientBuilderMarker marker) {
        this();
    }
}
