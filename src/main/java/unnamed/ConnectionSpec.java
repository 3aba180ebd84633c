package unnamed;

/**
 * How a connection may be made: over TLS, or in cleartext.
 */
public final class ConnectionSpec {
    public static final ConnectionSpec SPEC_TLS = new ConnectionSpec(true);
    public static final ConnectionSpec SPEC_CLEARTEXT = new ConnectionSpec(false);

    public final boolean isTLS;

    public ConnectionSpec(boolean isTLS) {
        this.isTLS = isTLS;
    }

    @Override
    public String toString() {
        return isTLS ? "ConnectionSpec(TLS)" : "ConnectionSpec.CLEARTEXT";
    }
}
