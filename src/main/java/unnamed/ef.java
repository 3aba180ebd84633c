package unnamed;

public class ef {
    // Adds the exception as suppressed to the throwable unless both are the same instance.
    public static final void a(Throwable throwable, Throwable exception) {
        NullChecks.checkParameterNotNull(throwable, Strings.resources.get(2364));
        NullChecks.checkParameterNotNull(exception, Strings.resources.get(2365));
        if (throwable != exception) {
            ImplLoader.impl.addSuppressed(throwable, exception);
        }
    }
}
