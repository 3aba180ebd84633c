package unnamed;

public class ErrorLoggingTask extends CoroutineTask<UnitResult> {
    @Override
    public boolean handleException(Throwable throwable) {
        LoggersKt.log(this.tag, throwable);
        return true;
    }

    public ErrorLoggingTask(CoroutineContext context, boolean enableUsability) {
        super(context, true, enableUsability);
    }

}
