/*
 * Provides TLS socket hooks built on android.net.ssl.SSLSockets, which exists from SDK 29. The
 * static helper reports support only on Android at SDK 29 or later. The instance methods test
 * whether a socket is supported, read the negotiated ALPN protocol, and turn on session tickets
 * and set ALPN protocol names on a socket.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.net.ssl.SSLSockets;
import android.os.Build;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import kotlin.jvm.internal.DefaultConstructorMarker;

@SuppressLint( "NewApi" )
public final class b0 implements v40 {
   public static final a a = new a( null );

   @Override
   public boolean c() {
      return a.a();
   }

   @Override
   public boolean a(SSLSocket sSLSocket) {
      return SSLSockets.isSupportedSocket(sSLSocket);
   }

   @SuppressLint( "NewApi" )
   @Override
   public String b(SSLSocket sslSocket) {
      String applicationProtocol = sslSocket.getApplicationProtocol();

      // A null protocol is reported as null, and so is one equal to resource string 211. Only
      // strings whose hashCode is 0 are compared with that resource string.
      return( applicationProtocol == null || ( applicationProtocol.hashCode() == 0 && applicationProtocol.equals(Strings2.StringResources.get(211)) ) ? null : applicationProtocol );
   }

   @SuppressLint( "NewApi" )
   @Override
   public void d(SSLSocket socket, String hostname, List<? extends Protocol> protocols ) {
      try {
         try {
            SSLSockets.setUseSessionTickets(
                  socket ,
                  true
            );

            SSLParameters sslParameters = socket.getSSLParameters();
            NullChecks.checkNotNullFormatted(
                  sslParameters,
                  Strings2.StringResources.get(212)
            );

            // Protocol objects become ALPN name strings. The list is cast to ArrayList and copied
            // into the String array that is handed to setApplicationProtocols.
            List<String> protocolList = Platform.Companion.alpnProtocolNames(protocols);
            String[] messages = new String[0];
            Object[] objects = ( (ArrayList) protocolList ).toArray(messages);

            if( objects == null ) {
               throw new NullPointerException(Strings2.StringResources.get(213));
            } else {
               messages=(String[]) objects;

               sslParameters.setApplicationProtocols(messages);
               // Changes to the parameters object take effect only when it is set back on the
               // socket.
               socket.setSSLParameters(sslParameters);
            }
         } catch( IllegalArgumentException throwable ) {
            // An IllegalArgumentException from the SSL calls is rethrown as an IOException that
            // keeps the cause. The outer catch then passes it on unchecked, since d does not
            // declare IOException.
            throw new IOException(
                  Strings2.StringResources.get(214 ) ,
                  throwable
            );
         }
      } catch( Throwable thrown ) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions such as IOException without declaring them
   @SuppressWarnings( "unchecked" )
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static final class a {

      private a() {
         super();
      }

      public a(DefaultConstructorMarker marker) {
         this();
      }

      public final boolean a() {
         // Both conditions are needed, because the SSLSockets calls above require SDK 29.
         return Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;
      }
   }

}
