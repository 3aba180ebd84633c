package z;

/**
 * Called from the static initializers of the application classes so that the device-check layer
 * is set up before they are used. That layer's native part is not in this build, so there is
 * nothing to load.
 */
public final class Bootstrap {
    private Bootstrap() {
    }

    public static void init() {
    }
}
