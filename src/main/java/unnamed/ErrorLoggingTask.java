/*
 * Coroutine base, with true fixed as the second constructor argument, that passes every uncaught
 * exception and its tag to ErrorHandler and reports it as handled.
 */
package unnamed;

public class ErrorLoggingTask extends CoroutineBase<UnitResult> {
    @Override
    public boolean handleException(Throwable throwable) {
        ErrorHandler.handleException(this.tag, throwable);
        return true;
    }

    public ErrorLoggingTask(CoroutineContext context, boolean enableUsability) {
        super(context, true, enableUsability);
    }

}
