package unnamed;

/**
 * Posted on the EventBus by ResultHandler for device-check results: Payload carries the two values
 * of the first SIZES result, Signal stands for every STATUS result.
 */
public abstract class ResultEvent {
    private ResultEvent() {
    }

    public static final class Payload extends ResultEvent {
        public final int first;
        public final int second;

        public Payload(int first, int second) {
            this.first = first;
            this.second = second;
        }
    }

    public static final class Signal extends ResultEvent {
        public static final Signal INSTANCE = new Signal();

        private Signal() {
        }
    }
}
