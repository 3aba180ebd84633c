// Stand-in for okhttp3.internal.publicsuffix.PublicSuffixDatabase (OkHttp's public-suffix list),
// whose list file is not served. Without the list no domain is known to be registrable: a()
// gives null for every domain, so a cookie whose domain is wider than its host is dropped.
package okhttp3.internal.publicsuffix;

public final class PublicSuffixDatabase {
    public static final Companion h = new Companion();
    public static final PublicSuffixDatabase g = new PublicSuffixDatabase();

    /**
     * The registrable part of the domain (its public suffix plus one label).
     */
    public String a(String domain) {
        return null;
    }

    public static final class Companion {
    }
}
