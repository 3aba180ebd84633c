package unnamed;

import android.net.Uri;

/**
 * Where the server lives. The activation page opens at the API's base URL, which is the same
 * setting the network module reads.
 */
public final class ServerConfig {
    public static final Companion Companion = new Companion();
    public static final Lazy2<Uri> serverUrlBase = LazyFactory.create(() -> Uri.parse(new NetworkModule().provideBaseUrl()));

    public static final class Companion {
        private Companion() {
        }
    }
}
