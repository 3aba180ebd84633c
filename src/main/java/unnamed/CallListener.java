package unnamed;

/**
 * Hears the events of a call. NONE hears nothing; every method does nothing unless overridden.
 */
public abstract class CallListener {
    public static final CallListener NONE = new CallListener() {
    };

    public void callStart(Call call) {
    }

    public void callEnd(Call call) {
    }

    public void callFailed(Call call, java.io.IOException ioe) {
    }

    /**
     * Makes the listener for each new call.
     */
    public interface CallListenerFactory {
        CallListener create(Call call);
    }
}
