/*
 * Keeps the per-connection state of a connection manager: its operator, the current route, an
 * opaque state object and a route tracker. The constructor rejects a manager whose operator is
 * null. Aborting and releasing both clear the route first, then shut down or close the tracker
 * only when it is open.
 */
package app.talteno;

import app.httpconn.ClientConnectionOperator;
import app.httproute.HttpRoute;

public final class ConnectionState {

    public final ClientConnectionManager connection;

    public final ClientConnectionOperator connectionOperator;

    public volatile HttpRoute route;

    public volatile Object state;

    public final RouteTracker routeTracker;

    public ConnectionState(ClientConnectionManager manager) {
        this.connection = manager;
        if (manager.operator == null) {
            throw new IllegalArgumentException("Connection operator may not be null");
        }
        this.connectionOperator = manager.operator;
        this.routeTracker = new RouteTracker();
        this.route = null;
    }

    public final void abortConnection() {
        this.route = null;
        RouteTracker tracker = this.routeTracker;
        if (tracker.open) {
            tracker.shutdown();
        }
    }

    public final void releaseConnection() {
        this.route = null;
        RouteTracker tracker = this.routeTracker;
        if (tracker.open) {
            tracker.close();
        }
    }
}
