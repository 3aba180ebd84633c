package unnamed;

public final class AppConstants {
    private AppConstants() {
    }

    /** A façade over {@link strings.StringTable}. */
    public static final class Text {
        private Text() {
        }

        public static String get(int id) {
            return Strings2.Pool.get(id);
        }
    }

    /** The security events that EnumSwitchMaps maps, in its order. */
    public enum Event {
        SESSION_EXPIRED, AUTHENTICATED, SSL_PINNING, NO_APK_FOUND, RE_ENROLL, DEBUGGER_ATTACHED,
        DEBUGGER_ATTACHED_WITHOUT_RESOLUTION, ROOT, BRANDED_ROOT, COMPROMISED, PERMISSIONS_NOT_GRANTED,
        UNSUPPORTED, GENERAL_ERROR
    }
}
