package unnamed;

import java.util.Map;

/**
 * Builds the error description map one entry at a time: each call stores the text for the given
 * code and hands back the next code.
 */
public final class ErrorMapHelper {

    private ErrorMapHelper() {
    }

    public static Integer putEntry(ErrorMessages messages, int resourceId, Map map, Integer code, int nextCode) {
        map.put(code, messages.resolveString(resourceId));
        return nextCode;
    }
}
