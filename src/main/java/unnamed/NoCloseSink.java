/*
 * Single shared dispatcher built from the pool-size and keep-alive constants. close always throws,
 * so no caller can shut down the shared pool.
 */
package unnamed;

public final class NoCloseSink extends DefaultDispatcher {
    public static final NoCloseSink instance = new NoCloseSink();

    private NoCloseSink() {
        super(TimeConstants.CORE_POOL_SIZE, TimeConstants.MAX_POOL_SIZE, TimeConstants.IDLE_WORKER_KEEP_ALIVE_NS, Strings2.resources.get(5705));
    }

    @Override
    public void close() {
        throw new UnsupportedOperationException(Strings2.resources.get(5706));
    }

    @Override
    public String toString() {
        return Strings2.resources.get(5707);
    }
}
