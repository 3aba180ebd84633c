/*
 * An Executor type with no members of its own; anything that implements it runs the Runnables
 * given to execute.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface AppContext extends Executor {
}
