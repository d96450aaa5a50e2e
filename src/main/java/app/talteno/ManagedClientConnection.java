/*
 * A pooled connection tied to one manager, which also serves as its operator, and to one state
 * entry whose route tracker it shares; it starts reusable, unmarked, with duration Long.MAX_VALUE.
 */
package app.talteno;

public final class ManagedClientConnection extends AbstractPooledConnection {

    public final ClientConnectionManager manager;

    public ManagedClientConnection(ClientConnectionManager connectionManager, ConnectionState entry) {
        this.manager = connectionManager;
        this.state = entry;
        this.operator = connectionManager;
        this.routeTracker = entry.routeTracker;
        this.reusable = true;
        this.marked = false;
        this.duration = Long.MAX_VALUE;
    }
}
