package unnamed;

/**
 * Posted sticky on the EventBus by the device check: Detected carries whether the device was
 * found rooted or modified, Cleared asks the app to close.
 */
public abstract class ShieldStatusEvent {

    private ShieldStatusEvent() {
    }

    public static final class Detected extends ShieldStatusEvent {
        public final boolean detected;

        public Detected(boolean detected) {
            this.detected = detected;
        }
    }

    public static final class Cleared extends ShieldStatusEvent {
        public static final Cleared INSTANCE = new Cleared();

        private Cleared() {
        }
    }
}
