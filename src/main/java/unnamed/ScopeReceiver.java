package unnamed;

/**
 * The receiver of a coroutine's block: the coroutine it runs in.
 */
public interface ScopeReceiver {
}
