/*
 * Chained terminal whose shouldRetry answers false for every throwable.
 */
package unnamed;

public final class NeverRetryHandler extends ChainedTerminal {
    public NeverRetryHandler(Terminal terminal) {
        super(terminal);
    }

    @Override
    public boolean shouldRetry(Throwable throwable) {
        return false;
    }
}
