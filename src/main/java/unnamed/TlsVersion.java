/*
 * Lists TLS and SSL protocol versions, newest first, each carrying the name the Java platform uses
 * for it. Companion.forJavaName maps such a name back to its constant and throws
 * IllegalArgumentException for any name it does not recognise.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A version of the TLS protocol.
 */
public enum TlsVersion {
  TLS_1_3("TLSv1.3"),
  TLS_1_2("TLSv1.2"),
  TLS_1_1("TLSv1.1"),
  TLS_1_0("TLSv1"),
  SSL_3_0("SSLv3");

  public static final Companion Companion = new Companion(null);

  public final String javaName;

  TlsVersion(String javaName) {
    this.javaName = javaName;
  }

  public static final class Companion {
    private Companion() {}

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    /**
     * Returns the TLS version for {@code javaName}, like {@link #TLS_1_3}. Throws
     * IllegalArgumentException if {@code javaName} is unknown.
     */
    public final TlsVersion forJavaName(String javaName) {
      NullChecks.checkParameterNotNull(javaName, Strings2.resources.get(3755));

      // Names are matched by hash code first, then compared.
      int hashCode = javaName.hashCode();
      // The equals check after each hash match rejects other strings that happen to share the
      // hash, and those fall through to the exception.
      if (hashCode != 79201641) {
        if (hashCode != 79923350) {
          switch (hashCode) {
            case -503070503:
              if (javaName.equals(Strings2.resources.get(3758))) {
                return TLS_1_1;
              }
              break;
            case -503070502:
              if (javaName.equals(Strings2.resources.get(3757))) {
                return TLS_1_2;
              }
              break;
            case -503070501:
              if (javaName.equals(Strings2.resources.get(3756))) {
                return TLS_1_3;
              }
              break;
            default:
              break;
          }
        } else if (javaName.equals(Strings2.resources.get(3759))) {
          return TLS_1_0;
        }
      } else if (javaName.equals(Strings2.resources.get(3760))) {
        return SSL_3_0;
      }
      // The message is a fixed prefix followed by the rejected name, so the caller sees which
      // value failed.
      throw new IllegalArgumentException(StringConcat.plus(Strings2.resources.get(3761), javaName));
    }
  }

}
