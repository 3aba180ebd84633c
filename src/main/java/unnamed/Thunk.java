package unnamed;

public interface Thunk<R> extends InitGuard<R> {
    /**
     * Zero-argument function; ArityChecks maps it to arity 0.
     */
    R invoke();

    // Runs the shared initializer when the interface is loaded.
    boolean initialized = runInitialization();

    static boolean runInitialization() {
        Strings2.Resources2.initialize();
        return true;
    }
}
