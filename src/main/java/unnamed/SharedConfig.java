/*
 * Shared constants: five JsonValue instances built from fixed strings, two ActiveState flags for
 * disabled and enabled, and the unwrapValue helper.
 */
package unnamed;

@SuppressWarnings({"unused", "deprecation"})
public final class SharedConfig {

  public static final JsonValue configA = new JsonValue(z.f.a(2033));
  public static final JsonValue configB = new JsonValue(z.f.a(2034));
  public static final JsonValue configC = new JsonValue(z.f.a(2035));
  public static final JsonValue configD = new JsonValue(z.f.a(2036));
  public static final JsonValue configE = new JsonValue(z.f.a(2037));
  public static final ActiveState disabledMode = new ActiveState(false);
  public static final ActiveState enabledMode = new ActiveState(true);

  public static final Object unwrapValue(Object raw) {
    // Returns the held scope for a ScopeHolder whose scope is non-null; anything else, including
    // null or a holder with a null scope, is returned unchanged.
    if (raw instanceof ScopeHolder && ((ScopeHolder) raw).scope != null) {
      return ((ScopeHolder) raw).scope;
    } else {
      return raw;
    }
  }

}
