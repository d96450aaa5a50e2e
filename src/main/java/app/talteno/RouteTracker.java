package app.talteno;

/**
 * Tracks whether the connection along the route is open.
 */
public final class RouteTracker {

    public volatile boolean open;

    public final void shutdown() {
        this.open = false;
    }

    public final void close() {
        this.open = false;
    }

}
