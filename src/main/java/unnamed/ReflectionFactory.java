package unnamed;

/**
 * Renders lambdas for ServiceRegistry; ServiceRegistry loads an optional replacement by name and
 * falls back to this one.
 */
public class ReflectionFactory {
    /**
     * The lambda's function type, taken from the first interface its class implements.
     */
    public String renderLambda(Object lambda) {
        return lambda.getClass().getGenericInterfaces()[0].toString();
    }
}
