package unnamed;

import java.util.concurrent.CancellationException;

/**
 * The context element of a cancellable piece of work.
 */
public interface Job extends CoroutineContext.Element2 {
    CoroutineContext.Key2<Job> Key = new CoroutineContext.Key2<Job>() {
    };

    boolean isActive();

    CancellationException getCancellationException();
}
