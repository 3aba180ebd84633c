/*
 * Chooses a RandomBits implementation by the platform SDK level, which is read once by reflection:
 * RandomProvider below 24, and ThreadLocalRandomSource otherwise, including when the level is
 * unknown.
 */
package unnamed;

/**
 * Select a suitable override for the current system.
 */
public class PlatformSelector extends SuppressingReporter {

    @Override
    public RandomBits newLogger() {
        Integer sdkInt = SdkVersion.sdkInt;
        // For example, level 23 gives RandomProvider, while level 24 or a null level gives
        // ThreadLocalRandomSource.
        return sdkInt != null && sdkInt < 24 ? (RandomBits) new RandomProvider() : (RandomBits) new ThreadLocalRandomSource();
    }

    public static final class SdkVersion {

        /**
         * Null when the reflective read throws, gives a non-Integer, or gives a value of zero or
         * less.
         */
        public static final Integer sdkInt;

        static {
            new SdkVersion();
            Integer fallback = null;
            Integer version;
            try {
                Object object = Class.forName(Strings2.StringResources.get(4848)).getField(Strings2.StringResources.get(4849)).get(null);
                version = object instanceof Integer ? (Integer) object : null;
            } catch (Throwable e) {
                version = null;
            }
            sdkInt = version != null && version > 0 ? version : fallback;
        }

        private SdkVersion() {
        }
    }
}
