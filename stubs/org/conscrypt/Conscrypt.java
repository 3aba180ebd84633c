// Stand-in for org.conscrypt.Conscrypt (the Conscrypt TLS provider), which is not on this class
// path: the provider is never available here, so no socket is a Conscrypt socket.
package org.conscrypt;

import javax.net.ssl.SSLSocket;

public final class Conscrypt {
    private Conscrypt() {
    }

    public static boolean isAvailable() {
        return false;
    }

    public static boolean isConscrypt(SSLSocket socket) {
        return false;
    }

    public static String getApplicationProtocol(SSLSocket socket) {
        return null;
    }

    public static void setUseSessionTickets(SSLSocket socket, boolean enabled) {
    }

    public static void setApplicationProtocols(SSLSocket socket, String[] protocols) {
    }
}
