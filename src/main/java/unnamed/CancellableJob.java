/*
 * A Job that also hands out a CancellationException through getCancellationException.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableJob extends Job {

    CancellationException getCancellationException();
}
