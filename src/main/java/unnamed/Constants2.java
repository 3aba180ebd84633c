/*
 * Holds one int constant, zero; outside code cannot create instances.
 */
package unnamed;

public final class Constants2 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new Constants2();
    }

    private Constants2() {
        super();
    }
}
