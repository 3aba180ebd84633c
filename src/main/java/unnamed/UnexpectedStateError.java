/*
 * Error whose message is a fixed resource string, with no cause.
 */
package unnamed;

public class UnexpectedStateError extends Error {

    public UnexpectedStateError() {
        super(Strings2.StringResources.getString(2652));
    }
}
