/*
 * Attaches one exception to another as suppressed. It uses either Throwable.addSuppressed or the
 * parent ThrowableSuppressor's method, chosen by an SDK level looked up once by reflection.
 */
package unnamed;

public class SuppressingReporter extends ThrowableSuppressor {

        @Override
        public void addSuppressed(final Throwable t, final Throwable exception) {
            // Throwable.addSuppressed is used from SDK 19 on, or when the SDK level is unknown
            Integer sdkInt = AndroidVersion.sdkInt;
            boolean useAddSuppressed;
            if (sdkInt != null && sdkInt.intValue() < 19) {
                useAddSuppressed = false;
            } else {
                useAddSuppressed = true;
            }

            if (useAddSuppressed) {
                t.addSuppressed(exception);
            } else {
                super.addSuppressed(t, exception);
            }
        }

    public static final class AndroidVersion {
        public static final Integer sdkInt;

        private AndroidVersion() {
        }

        static {
            new SuppressingReporter.AndroidVersion();
            Integer value;

            try {
                Class version = Class.forName(Strings.RESOURCES.get(4060));
                Object field = version.getField(Strings.RESOURCES.get(4061)).get(null);
                if (field instanceof Integer) {
                    value = (Integer) field;
                } else {
                    value = null;
                }
            } catch (Throwable e) {
                value = null;
            }

            // Only a positive Integer is kept. A missing class or field, a non-Integer or a value
            // of 0 or less becomes null. For example, 18 selects the fallback, while 19 or null
            // select addSuppressed.
            sdkInt = value != null && value.intValue() > 0 ? value : null;
        }
    }
}
