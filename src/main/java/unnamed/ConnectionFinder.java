/*
 * Obtains a usable connection for a call in a retry loop. It keeps the call's current connection
 * while it still takes new exchanges and matches the configured host and port; otherwise it asks
 * the pool, and otherwise it selects a route and connects a new connection. Routes come from a
 * RouteSelector created on first need. Each selection is one proxy's batch of routes, and routes
 * recorded as failed are postponed until nothing else is left. The result must pass a health
 * check; an unhealthy connection is marked to take no new exchanges and the loop tries again while
 * routes remain.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * Finds a connection for a call, preferring pooled connections and otherwise connecting over the
 * next available route.
 */
public final class ConnectionFinder {
    public final ConnectionPool connectionPool;
    public final RoutePlan routePlan;
    public final Call2 streamAllocation;
    public final CallListener eventListener;

    /**
     * Batch of routes from the last selection; its remaining routes are used before the selector
     * is asked for another batch.
     */
    public RouteSelector.Selection currentSelection;
    /**
     * Created on first need and then kept, so the proxy index it advances carries over to later
     * passes.
     */
    public RouteSelector routeSelector;
    /**
     * Route to use first on the next pass; set when a freshly connected connection is dropped for
     * a pooled one, cleared when it is taken and by trackFailure.
     */
    public Route nextRoute;
    /**
     * These three counters are filled by trackFailure, one per kind of failure, and reset to zero
     * each time a connection other than the call's current one is sought.
     */
    public int refusedStreamCount;
    public int connectionErrorCount;
    public int otherFailureCount;


    /**
     * Only the pool and the listener are checked for null; routePlan and streamAllocation are
     * stored as given.
     */
    public ConnectionFinder(ConnectionPool connectionPool, RoutePlan routePlan, Call2 streamAllocation, CallListener eventListener) {
        Intrinsics.checkParameterIsNotNull(connectionPool, Strings2.StringResources.get(3996));
        Intrinsics.checkParameterIsNotNull(eventListener, Strings2.StringResources.get(3997));
        this.connectionPool = connectionPool;
        this.routePlan = routePlan;
        this.streamAllocation = streamAllocation;
        this.eventListener = eventListener;
    }

    /**
     * Returns the first connection that passes isHealthy, passing the timeouts, ping interval and
     * retry flag unchanged to connect. It throws IOException when the call is canceled or when no
     * routes remain after an unhealthy connection, and NoSuchElementException when the selector
     * has nothing left to offer.
     */
    public final Handshake2 findConnection(int connectTimeout, int readTimeout, int writeTimeout, int pingIntervalMillis, boolean connectionRetryEnabled, boolean doExtensiveHealthChecks) throws IOException {
        while (!this.streamAllocation.canceled) {
            Handshake2 candidate = this.streamAllocation.connection;
            // Set to 1 when the call keeps the connection it already holds.
            int keptConnection = 0;
            boolean hasMoreRoutes = true;
            acquired:
            {
                // The call already holds a connection: it is kept only if noNewExchanges is false
                // and its address has the configured host and port; otherwise releaseAndTake
                // detaches it and may return a socket to close.
                if (candidate != null) {
                    Socket socket;
                    // The connection's lock is held while its noNewExchanges flag is read, so the
                    // keep-or-release decision sees one consistent state.
                    synchronized (candidate) {
                        if (!candidate.noNewExchanges && matchesAddress(candidate.route.address.url)) {
                            socket = null;
                        } else {
                            socket = this.streamAllocation.releaseAndTake();
                        }
                        UnitResult unitResult = UnitResult.INSTANCE;
                    }
                    // If the call still holds a connection, no socket may have been handed back; a
                    // returned socket in that case raises IllegalStateException.
                    if (this.streamAllocation.connection != null) {
                        if (socket == null) {
                            keptConnection = 1;
                        }
                        if (keptConnection == 0) {
                            String message = Strings2.StringResources.get(3998);
                            throw new IllegalStateException(message.toString());
                        }
                        break acquired;
                    }
                    // The released connection's socket is closed after the lock is let go.
                    if (socket != null) {
                        ListUtil.closeQuietly(socket);
                    }
                    CallListener callListener = this.eventListener;
                    Call2 call2 = this.streamAllocation;
                    Objects.requireNonNull(callListener);
                    Intrinsics.checkParameterIsNotNull(call2, Strings2.StringResources.get(3999));
                    Intrinsics.checkParameterIsNotNull(candidate, Strings2.StringResources.get(4000));
                }
                // The failure counts restart because the code now looks for a connection other
                // than the call's current one.
                this.refusedStreamCount = 0;
                this.connectionErrorCount = 0;
                this.otherFailureCount = 0;
                Handshake2 pooled;
                // The first pool query passes no routes and false as the last argument; on success
                // the code reads the call's connection and expects it to be set.
                if (!this.connectionPool.tryAcquire(this.routePlan, this.streamAllocation, null, false)) {
                    Route route = this.nextRoute;
                    List<Route> routes;
                    routeFound:
                    {
                        // With no remembered route, the next route comes from the current
                        // selection if it still has one; otherwise a new batch is built from the
                        // selector.
                        if (route == null) {
                            RouteSelector.Selection selection = this.currentSelection;
                            if (selection != null) {
                                Intrinsics.checkNotNull(selection);
                                if (selection.hasNext()) {
                                    RouteSelector.Selection current = this.currentSelection;
                                    Intrinsics.checkNotNull(current);
                                    route = current.next();
                                    routes = null;
                                    break routeFound;
                                }
                            }
                            RouteSelector selector = this.routeSelector;
                            if (selector == null) {
                                Call2 call22;
                                selector = new RouteSelector(this.routePlan, (call22 = this.streamAllocation).client.routeDatabase, call22, this.eventListener);
                                this.routeSelector = selector;
                            }
                            // The selector reports nothing left, so NoSuchElementException escapes
                            // to the caller.
                            if (!selector.hasNext()) {
                                throw new NoSuchElementException();
                            }
                            ArrayList<Route> selectedRoutes = new ArrayList<>();
                            // Collects routes proxy by proxy until one proxy yields a route that has not failed before.
                            while (selector.hasNextProxy()) {
                                boolean hasNextProxy = selector.hasNextProxy();
                                String noRouteMessage = Strings2.StringResources.get(4001);
                                if (!hasNextProxy) {
                                    throw new SocketException(StringBuilders.create(noRouteMessage).append(selector.address.url.host).append(Strings2.StringResources.get(4012)).append(selector.proxies)
                                            .toString());
                                }
                                // Takes the next proxy and advances the index; a fresh address
                                // list replaces the selector's previous one.
                                Proxy proxy = selector.proxies.get(selector.nextProxyIndex++);
                                ArrayList<InetSocketAddress> socketAddresses = new ArrayList<>();
                                selector.inetSocketAddresses = socketAddresses;
                                String socketHost;
                                int socketPort;
                                // Proxies other than DIRECT and SOCKS are reached at the proxy's
                                // own address; DIRECT and SOCKS use the target URL's host and
                                // port.
                                if (proxy.type() != Proxy.Type.DIRECT && proxy.type() != Proxy.Type.SOCKS) {
                                    SocketAddress proxyAddress = proxy.address();
                                    if (!(proxyAddress instanceof InetSocketAddress)) {
                                        String message = StringBuilders.create(Strings2.StringResources.get(4005)).append(proxyAddress.getClass()).toString();
                                        throw new IllegalArgumentException(message.toString());
                                    }
                                    RouteSelector.Companion companion = RouteSelector.Companion;
                                    InetSocketAddress inetProxyAddress = (InetSocketAddress) proxyAddress;
                                    Objects.requireNonNull(companion);
                                    Intrinsics.checkParameterIsNotNull(inetProxyAddress, Strings2.StringResources.get(4002));
                                    InetAddress resolvedAddress = inetProxyAddress.getAddress();
                                    String expression;
                                    // An already resolved proxy address contributes its literal
                                    // IP; an unresolved one contributes its host name.
                                    if (resolvedAddress != null) {
                                        socketHost = resolvedAddress.getHostAddress();
                                        expression = Strings2.StringResources.get(4003);
                                    } else {
                                        socketHost = inetProxyAddress.getHostName();
                                        expression = Strings2.StringResources.get(4004);
                                    }
                                    Intrinsics.checkNotNullExpressionValue(socketHost, expression);
                                    socketPort = inetProxyAddress.getPort();
                                } else {
                                    HttpUrl url = selector.address.url;
                                    socketHost = url.host;
                                    socketPort = url.port;
                                }
                                // Ports outside 1 to 65535 fail with SocketException; for example
                                // 0 or 70000 are rejected, and 443 passes.
                                if (1 > socketPort || 65535 < socketPort) {
                                    throw new SocketException(noRouteMessage + socketHost + ":" + socketPort + Strings2.StringResources.get(4011));
                                }
                                // SOCKS gets one unresolved address, so no lookup happens here;
                                // every other type resolves the host through the address's dns and
                                // gets one socket address per returned InetAddress, with an empty
                                // result raising UnknownHostException.
                                if (proxy.type() == Proxy.Type.SOCKS) {
                                    socketAddresses.add(InetSocketAddress.createUnresolved(socketHost, socketPort));
                                } else {
                                    CallListener selectorListener = selector.eventListener;
                                    Call selectorCall = selector.call;
                                    Objects.requireNonNull(selectorListener);
                                    String callParameter = Strings2.StringResources.get(4006);
                                    Intrinsics.checkParameterIsNotNull(selectorCall, callParameter);
                                    String hostParameter = Strings2.StringResources.get(4007);
                                    Intrinsics.checkParameterIsNotNull(socketHost, hostParameter);
                                    List<InetAddress> addresses = selector.address.dns.lookup(socketHost);
                                    if (addresses.isEmpty()) {
                                        throw new UnknownHostException(selector.address.dns + Strings2.StringResources.get(4010) + socketHost);
                                    }
                                    CallListener selectorListener2 = selector.eventListener;
                                    Call selectorCall2 = selector.call;
                                    Objects.requireNonNull(selectorListener2);
                                    Intrinsics.checkParameterIsNotNull(selectorCall2, callParameter);
                                    Intrinsics.checkParameterIsNotNull(socketHost, hostParameter);
                                    Intrinsics.checkParameterIsNotNull(addresses, Strings2.StringResources.get(4008));
                                    for (InetAddress inetAddress : addresses) {
                                        socketAddresses.add(new InetSocketAddress(inetAddress, socketPort));
                                    }
                                }
                                // Each socket address becomes a route; routes already in the
                                // database's failed set go to postponedRoutes instead of this
                                // batch.
                                for (InetSocketAddress inetSocketAddress : selector.inetSocketAddresses) {
                                    Route candidateRoute = new Route(selector.address, proxy, inetSocketAddress);
                                    RouteDatabase database = selector.routeDatabase;
                                    boolean failedBefore;
                                    // The route database is locked for the membership test, the
                                    // same lock taken when a route is removed after a successful
                                    // connect.
                                    synchronized (database) {
                                        Intrinsics.checkParameterIsNotNull(candidateRoute, Strings2.StringResources.get(4009));
                                        failedBefore = database.failedRoutes.contains(candidateRoute);
                                    }
                                    if (failedBefore) {
                                        selector.postponedRoutes.add(candidateRoute);
                                        continue;
                                    }
                                    selectedRoutes.add(candidateRoute);
                                }
                                // Stops at the first proxy that yields at least one route not
                                // marked as failed.
                                if (!selectedRoutes.isEmpty()) {
                                    break;
                                }
                            }
                            // When no proxy yielded a fresh route, the postponed routes become the
                            // batch, and the list is cleared so they are not added again.
                            if (selectedRoutes.isEmpty()) {
                                CollectionsKt.addAll(selectedRoutes, selector.postponedRoutes);
                                selector.postponedRoutes.clear();
                            }
                            RouteSelector.Selection selectRoutes = new RouteSelector.Selection(selectedRoutes);
                            this.currentSelection = selectRoutes;
                            routes = selectRoutes.routes;
                            // Cancellation is checked again after route selection, before any pool
                            // query or connect.
                            if (this.streamAllocation.canceled) {
                                throw new IOException(Strings2.StringResources.get(4016));
                            }
                            // The pool is asked again, now with the batch's routes, and a match
                            // avoids opening a new connection.
                            if (this.connectionPool.tryAcquire(this.routePlan, this.streamAllocation, routes, false)) {
                                pooled = this.streamAllocation.connection;
                                Intrinsics.checkNotNull(pooled);
                                candidate = pooled;
                                this.eventListener.connectionAcquired(this.streamAllocation, candidate);
                                break acquired;
                            }
                            // No pooled match, so the first route of the new batch is connected.
                            route = selectRoutes.next();
                        } else {
                            // The remembered route is consumed once; routes stays null, so the
                            // later pool query gets no route list.
                            Intrinsics.checkNotNull(route);
                            this.nextRoute = null;
                            routes = null;
                        }
                    }
                    // The new connection is exposed as connectingConnection only while connect
                    // runs; the finally clears it whether connect returns or throws, and a thrown
                    // exception leaves this method.
                    candidate = new Handshake2(this.connectionPool, route);
                    this.streamAllocation.connectingConnection = candidate;
                    try {
                        candidate.connect(connectTimeout, readTimeout, writeTimeout, pingIntervalMillis, connectionRetryEnabled, this.streamAllocation, this.eventListener);
                    } finally {
                        this.streamAllocation.connectingConnection = null;
                    }
                    // A successful connect removes the route from the failed set, so later
                    // selections no longer postpone it.
                    RouteDatabase routeDatabase = this.streamAllocation.client.routeDatabase;
                    Route route2 = candidate.route;
                    synchronized (routeDatabase) {
                        Intrinsics.checkParameterIsNotNull(route2, Strings2.StringResources.get(4013));
                        routeDatabase.failedRoutes.remove(route2);
                    }
                    // The pool is asked once more with true as the last argument. If it supplies a
                    // connection, that one is used, the new socket is closed, and the route is
                    // kept in nextRoute for a later pass.
                    if (this.connectionPool.tryAcquire(this.routePlan, this.streamAllocation, routes, true)) {
                        pooled = this.streamAllocation.connection;
                        Intrinsics.checkNotNull(pooled);
                        this.nextRoute = route;
                        Socket socket2 = candidate.socket;
                        Intrinsics.checkNotNull(socket2);
                        ListUtil.closeQuietly(socket2);
                        candidate = pooled;
                        this.eventListener.connectionAcquired(this.streamAllocation, candidate);
                    } else {
                        // Otherwise, while holding the new connection's lock, the code adds it to
                        // the pool, schedules a cleanup run with zero delay and lets the call
                        // acquire it.
                        synchronized (candidate) {
                            ConnectionPool pool = this.connectionPool;
                            Objects.requireNonNull(pool);
                            Intrinsics.checkParameterIsNotNull(candidate, Strings2.StringResources.get(4014));
                            byte[] emptyBytes = ListUtil.EMPTY_BYTE_ARRAY;
                            pool.connections.add(candidate);
                            pool.cleanupQueue.schedule(pool.cleanupTask, 0L);
                            this.streamAllocation.acquire(candidate);
                            UnitResult unitResult2 = UnitResult.INSTANCE;
                        }
                        this.eventListener.connectionAcquired(this.streamAllocation, candidate);
                    }
                } else {
                    pooled = this.streamAllocation.connection;
                    Intrinsics.checkNotNull(pooled);
                    candidate = pooled;
                    this.eventListener.connectionAcquired(this.streamAllocation, candidate);
                }
            }
            // doExtensiveHealthChecks is passed through unchanged to isHealthy.
            if (candidate.isHealthy(doExtensiveHealthChecks)) {
                return candidate;
            }
            // An unhealthy connection is marked to take no new exchanges and its socket is closed
            // before another attempt.
            synchronized (candidate) {
                candidate.noNewExchanges = true;
            }
            candidate.closeSocket();
            if (this.nextRoute != null) {
                continue;
            }
            RouteSelector.Selection selection2 = this.currentSelection;
            // The loop continues when a route is remembered, when there is no selection yet, or
            // when the selection has routes left; it throws only when an existing selection is
            // used up and an existing selector reports nothing left.
            if (selection2 != null ? selection2.hasNext() : true) {
                continue;
            }
            RouteSelector routeSelector2 = this.routeSelector;
            if (routeSelector2 != null) {
                hasMoreRoutes = routeSelector2.hasNext();
            }
            if (!hasMoreRoutes) {
                throw new IOException(Strings2.StringResources.get(4015));
            }
        }
        // Reached only when the call is canceled at the top of a pass.
        throw new IOException(Strings2.StringResources.get(4017));
    }

    /**
     * Returns true if {@code url} has the same port and host as the configured address.
     */
    public final boolean matchesAddress(HttpUrl url) {
        Intrinsics.checkParameterIsNotNull(url, Strings2.StringResources.get(4018));
        HttpUrl configuredUrl = this.routePlan.url;
        // Two null hosts compare equal here, because areEqual handles null.
        return url.port == configuredUrl.port && Intrinsics.areEqual(url.host, configuredUrl.host);
    }

    /**
     * Records a failure. It drops the remembered route so the next pass selects again, then counts
     * the failure as a refused stream (a StreamResetException with REFUSED_STREAM), a
     * ConnectionFailure, or any other kind.
     */
    public final void trackFailure(IOException iOException) {
        Intrinsics.checkParameterIsNotNull(iOException, Strings2.StringResources.get(4019));
        this.nextRoute = null;

        if (iOException instanceof StreamResetException && ((StreamResetException) iOException).errorCode == ErrorCode.REFUSED_STREAM) {
            this.refusedStreamCount++;
        } else if (iOException instanceof ConnectionFailure) {
            this.connectionErrorCount++;
        } else {
            this.otherFailureCount++;
        }
    }
}
