/*
 * Reads one JVM system property once, during class initialisation, and keeps it in systemProperty.
 * A missing property fails the null check, so the class cannot initialise.
 */
package unnamed;

public final class SystemProperties {
    public static final String systemProperty;

    private SystemProperties() {
    }

    static {
        new SystemProperties();
        String property = System.getProperty(Strings.resources.get(4781));
        NullChecks.checkNotNull(property);
        systemProperty = property;
    }
}
