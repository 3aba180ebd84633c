package unnamed;

import java.util.Objects;

import javax.net.ssl.SSLSocket;

/**
 * Creates adapters for sockets whose class lies in the package given by {@code packagePrefix}.
 */
public final class SocketAdapterFactory implements ProviderSelector2.SocketProviderFactory {

    @Override
    public PlatformAdapter createDelegate(SSLSocket provider) {
        NullChecks.checkParameterNotNull(provider, StringTable.store.decode(4099));
        ReflectiveSocketAdapter.Companion companion = ReflectiveSocketAdapter.COMPANION;
        Class socketClass = provider.getClass();
        Objects.requireNonNull(companion);
        Class current = socketClass;
        // Walk up the hierarchy until the expected class is found.
        while (!NullChecks.areEqual(current.getSimpleName(), StringTable.store.decode(4100))) {
            current = current.getSuperclass();
            // getSuperclass gives null above Object, which ends the walk with an AssertionError
            // naming the socket class.
            if (current == null) {
                String message = StringTable.store.decode(4101) + socketClass;
                throw new AssertionError(message);
            }
        }
        NullChecks.checkNotNull(current);
        return new ReflectiveSocketAdapter(current);
    }

    /**
     * The prefix of the classes that might be matched.
     */
    public final String packagePrefix;

    public SocketAdapterFactory(String packagePrefix) {
        this.packagePrefix = packagePrefix;
    }

    @Override
    public boolean matches(SSLSocket provider) {
        NullChecks.checkParameterNotNull(provider, StringTable.store.decode(4098));
        // The trailing dot stops prefix "a.b" from matching "a.bc.X". Subpackage classes such as
        // "a.b.c.X" still match.
        return StringsKt.startsWith(provider.getClass().getName(), packagePrefix + ".", false, 2);
    }
}
