/*
 * Zero-argument Thunk that, when invoked, copies the handshake's peer certificates into a new list
 * of X509Certificate, so each call returns a fresh list.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class PeerCertificatesSupplier extends Lambda implements Thunk {
   public final Handshake handshake;

   public PeerCertificatesSupplier(Handshake handshake) {
      super(0);
      this.handshake = handshake;
   }

   @Override
   public Object invoke() {
      Handshake handshake = this.handshake;
      NullChecks.checkNotNull(handshake);
      Object certificates = handshake.peerCertificates();
      Collection certificateList = (Collection)(new ArrayList(IterableUtils.sizeOrDefault((Iterable)certificates, 10)));
      Iterator iterator = ((Iterable)certificates).iterator();

      while(iterator.hasNext()) {
         Object certificate = iterator.next();
         // A null element throws NullPointerException and any other type throws
         // ClassCastException, so one bad entry fails the whole call.
         Objects.requireNonNull(certificate, Res.strings.get(3332));
         certificateList.add((X509Certificate)certificate);
      }

      return (List)certificateList;
   }
}
