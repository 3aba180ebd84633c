package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The routes that failed recently, so new connections try other routes first.
 */
public final class RouteDatabase {
    public final Set<Route> failedRoutes = new LinkedHashSet<>();
}
