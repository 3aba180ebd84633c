package unnamed;

/**
 * Settings read from system properties.
 */
public final class SystemProps {
    private SystemProps() {
    }

    /**
     * The int property name, or defaultValue when it is not set. A value outside minValue to
     * maxValue, or not a number, throws IllegalStateException. Mask bits 4 and 8 mean that
     * minValue (1) and maxValue (Integer.MAX_VALUE) were not given.
     */
    public static int systemPropDefault(String name, int defaultValue, int minValue, int maxValue, int mask, Object unused) {
        if ((mask & 4) != 0) {
            minValue = 1;
        }
        if ((mask & 8) != 0) {
            maxValue = Integer.MAX_VALUE;
        }
        String value = System.getProperty(name);
        if (value == null) {
            return defaultValue;
        }
        int parsed;
        try {
            parsed = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new IllegalStateException(name, e);
        }
        if (parsed < minValue || parsed > maxValue) {
            throw new IllegalStateException(name);
        }
        return parsed;
    }
}
