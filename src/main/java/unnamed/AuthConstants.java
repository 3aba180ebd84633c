package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Fixed settings of the network layer: the timeout of every call, in seconds, and the public key
 * hashes pinned for the API host. The tree holds no hashes, so none are pinned.
 */
public final class AuthConstants {
    public static final Integer TIMEOUT_SECONDS = 30;
    public static final List<String> PIN_HASHES = Collections.emptyList();

    private AuthConstants() {
    }
}
