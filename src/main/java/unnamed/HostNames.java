package unnamed;

import java.net.IDN;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Locale;

/**
 * Canonical forms of host names, so that different spellings of one host compare equal.
 */
public final class HostNames {

    private HostNames() {
    }

    /**
     * An IP address in its standard text form; a name in lower-case ASCII. Null when the text is
     * not a valid host.
     */
    public static String canonicalize(String host) {
        if (host.contains(":")) {
            String address = host.startsWith("[") && host.endsWith("]") ? host.substring(1, host.length() - 1) : host;
            try {
                return InetAddress.getByName(address).getHostAddress();
            } catch (UnknownHostException e) {
                return null;
            }
        }
        try {
            String result = IDN.toASCII(host).toLowerCase(Locale.US);
            return result.isEmpty() ? null : result;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
