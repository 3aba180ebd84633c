/*
 * Name/value pair of ByteStrings with a size of 32 plus both byte lengths. The String constructors
 * encode their arguments as UTF-8 and delegate to the ByteString constructor. Equality and hashing
 * use only the name and value. Six ByteString keys are encoded once when the class loads.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionCookie {

    public static final ByteString sessionNameKey;
    public static final ByteString sessionValueKey;
    public static final ByteString pathKey;
    public static final ByteString domainKey;
    public static final ByteString expiresKey;
    public static final ByteString secureKey;

    public final ByteString name;
    public final ByteString value;
    public final int size;

    public TransactionCookie(final ByteString name, final ByteString value) {
        this.name = name;
        this.value = value;
        // Example: name.size() 4 and value.size() 6 give size 42. This runs before the null checks, so a
        // null name fails here instead.
        this.size = 32 + this.name.size() + this.value.size();
        Intrinsics.checkNotNullParameter(name, EncodedStrings.Strings.string(1359));
        Intrinsics.checkNotNullParameter(value, EncodedStrings.Strings.string(1360));
    }

    public TransactionCookie(final ByteString name, final String value) {
        // The value String is encoded inside the this(...) call, ahead of the checks below.
        this(name, ByteString.Companion.encodeUtf8(value));
        Intrinsics.checkNotNullParameter(name, EncodedStrings.Strings.string(1361));
        Intrinsics.checkNotNullParameter(value, EncodedStrings.Strings.string(1362));
    }

    /**
     * Both strings are converted with ByteString.Companion.encodeUtf8 before their null checks run.
     */
    public TransactionCookie(final String name, final String value) {
        this(ByteString.Companion.encodeUtf8(name), ByteString.Companion.encodeUtf8(value));
        Intrinsics.checkNotNullParameter(name, EncodedStrings.Strings.string(1363));
        Intrinsics.checkNotNullParameter(value, EncodedStrings.Strings.string(1364));
    }

    @Override
    public boolean equals(final Object other) {

        // The same instance gives true at once. Otherwise the other object must be a
        // TransactionCookie with an equal name and an equal value; null and other types give
        // false.
        if (this != other) {
            if (other instanceof TransactionCookie) {
                final TransactionCookie cookie = (TransactionCookie) other;
                if (Intrinsics.areEqual(this.name, cookie.name) && Intrinsics.areEqual(this.value, cookie.value)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        final ByteString name = this.name;
        // Follows the 31 * h(name) + h(value) pattern, so equal pairs hash alike. For example,
        // hashes 2 and 5 give 67.
        int result = name != null ? name.hashCode() : 0;
        result *= 31;
        final ByteString value = this.value;
        result += value != null ? value.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        // The name and value are joined, decoded from UTF-8, with an encoded separator between
        // them.
        return name.utf8() + EncodedStrings.Strings.string(1365) + value.utf8();
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(final DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    static {
        // The companion is built and discarded. Each key is encoded once here and shared
        // afterwards.
        new Companion((DefaultConstructorMarker) null);
        ByteString.Companion companion = ByteString.Companion;
        sessionNameKey = companion.encodeUtf8(EncodedStrings.Strings.string(1353));
        sessionValueKey = companion.encodeUtf8(EncodedStrings.Strings.string(1354));
        pathKey = companion.encodeUtf8(EncodedStrings.Strings.string(1355));
        domainKey = companion.encodeUtf8(EncodedStrings.Strings.string(1356));
        expiresKey = companion.encodeUtf8(EncodedStrings.Strings.string(1357));
        secureKey = companion.encodeUtf8(EncodedStrings.Strings.string(1358));
    }
}
