package unnamed;

/**
 * Marks the component constructors that only the component's own builder calls; never
 * instantiated.
 */
public final class ComponentMarker {
    private ComponentMarker() {
    }
}
