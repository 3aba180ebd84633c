package unnamed;

/**
 * Marks the activity component's constructor that only its builder calls; never instantiated.
 */
public final class ComponentConstructorMarker {
    private ComponentConstructorMarker() {
    }
}
