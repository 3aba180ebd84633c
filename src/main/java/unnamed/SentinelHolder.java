/*
 * Holds one shared JsonValue built from a resource string.
 */
package unnamed;

public final class SentinelHolder {
    public static final Object sentinel = new JsonValue(Strings2.resources.get(262));
}
