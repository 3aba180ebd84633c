/*
 * Deferred producer of the peer certificate chain as a new list of X509Certificate. invoke runs
 * the pinner's chain cleaner over the stored certificates and hostname when a cleaner is set, and
 * otherwise uses the stored certificates as given. Any throwable, checked ones included,
 * propagates unchanged.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CertificateListProvider extends Lambda implements Thunk {
    public final List certificates;
    public final String hostname;
    public final CertificatePinner trustManager;

    public CertificateListProvider(CertificatePinner certificatePinner, List list, String str) {
        super(0);
        this.trustManager = certificatePinner;
        this.certificates = list;
        this.hostname = str;
    }

    @Override
    public Object invoke() {
        try {
            Iterable clean;
            CertificateChainCleaner certificateChainCleaner = this.trustManager.certificateChainCleaner;
            // A cleaner that returns null also falls back to the uncleaned list.
            if (certificateChainCleaner == null || (clean = certificateChainCleaner.clean(this.certificates, this.hostname)) == null) {
                clean = this.certificates;
            }
            ArrayList arrayList = new ArrayList(IterableUtils.sizeOrDefault(clean, 10));
            for (Object next : clean) {
                // A null element throws NullPointerException; any other element that is not a
                // certificate fails the cast.
                Objects.requireNonNull(next, StringTable.strings.getString(1637));
                arrayList.add((X509Certificate) next);
            }
            return arrayList;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the chain cleaner without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is rethrown as is, and the method never
        // returns normally.
        throw (T) thrown;
    }
}
