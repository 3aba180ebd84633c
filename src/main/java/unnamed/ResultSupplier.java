/*
 * Deferred step that cleans the handshake's peer certificate chain for the request's host with the
 * pinner's chain cleaner, and returns the cleaned result.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class ResultSupplier extends Lambda implements Thunk {
    public final Handshake provider;
    public final Request request;
    public final CertificatePinner args;

    @Override
    public Object invoke() {
        try {
            CertificateChainCleaner cleaner = this.args.certificateChainCleaner;
            // The pinner must carry a cleaner; checkNotNull fails otherwise.
            NullChecks.checkNotNull(cleaner);

            return cleaner.clean(this.provider.peerCertificates(), this.request.url.host);
        } catch (Throwable error) {
            // Any throwable from clean, checked ones included, is rethrown as is, although invoke
            // declares none.
            throw rethrowUnchecked(error);
        }
    }

    public ResultSupplier(CertificatePinner certificatePinner, Handshake handshake, Request callArgs) {
        super(0);
        this.args = certificatePinner;
        this.provider = handshake;
        this.request = callArgs;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }


}
