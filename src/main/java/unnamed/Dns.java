/*
 * Declares a host-name lookup contract and supplies SYSTEM, a default built once when the
 * interface is initialised that asks the platform resolver through InetAddress.getAllByName. The
 * length of the result array picks the list form returned. Failures escape unchecked through
 * sneakyThrow, so an UnknownHostException reaches callers even though SystemDns.lookup declares
 * none.
 */
package unnamed;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

/**
 * A domain name service that resolves IP addresses for host names.
 */
public interface Dns {
    /**
     * A DNS that uses {@link InetAddress#getAllByName} to look up IP addresses.
     */
    Dns SYSTEM = createSystemDns();

    static Dns createSystemDns() {
        // The Companion instance is created and discarded; only the SystemDns it nests is
        // returned.
        new Companion(null);
        return new Companion.SystemDns();
    }

    /**
     * Returns the IP addresses of {@code hostname}.
     */
    List<InetAddress> lookup(String hostname) throws UnknownHostException;

    final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static final class SystemDns implements Dns {

            @Override
            public List<InetAddress> lookup(String hostname) {
                try {
                    NullChecks.checkParameterNotNull(hostname, Strings2.resources.get(7152));

                    try {
                        InetAddress[] address = InetAddress.getAllByName(hostname);

                        NullChecks.checkNotNullFormatted(address, Strings2.resources.get(7153));
                        NullChecks.checkParameterNotNull(address, Strings2.resources.get(7154));
                        // Zero addresses give the shared empty list, one gives a singleton, and
                        // more are turned into a list in array order.
                        switch (address.length) {
                            case 0:
                                return EmptyList.INSTANCE;
                            case 1:
                                return CollectionUtils.singletonListOf(address[0]);
                            default:
                                return ArraysKt.toList(address);
                        }
                    } catch (NullPointerException e) {
                        // A null pointer from the resolver is reported as an unknown host whose
                        // message ends with the host name, and the original exception is kept as
                        // the cause.
                        UnknownHostException unknownHostException = new UnknownHostException(StringConcat.plus(Strings2.resources.get(7155), hostname));
                        unknownHostException.initCause(e);
                        throw unknownHostException;
                    }
                } catch (Throwable th) {
                    throw sneakyThrow(th);
                }
            }

            // Rethrows any throwable without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
