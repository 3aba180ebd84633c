package unnamed;

/**
 * Common type of the fixed values that stand for a setting or a marker (JsonValue, EmptyConfig).
 */
public interface Configurator {
}
