/*
 * Subclass of ReflectiveSocketAdapter that adds only a constructor and a static Companion; the
 * constructor hands the SSLSocket class to the superclass.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class AndroidSocketAdapter2
        extends ReflectiveSocketAdapter {
    /**
     * Created once when the class loads, through the public constructor with a null marker.
     */
    public static final AndroidSocketAdapterCompanion Companion = new AndroidSocketAdapterCompanion(null);

    /**
     * Holds no state; the DefaultConstructorMarker argument is ignored.
     */
    public static final class AndroidSocketAdapterCompanion {
        private AndroidSocketAdapterCompanion() {
        }

        public AndroidSocketAdapterCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public AndroidSocketAdapter2(Class<? super SSLSocket> sslSocketClass, Class<? super SSLSocketFactory> sslSocketFactoryClass, Class<?> paramClass) {
        super(sslSocketClass);
    }
}
