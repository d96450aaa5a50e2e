package app.talteno;

public abstract class AbstractPooledConnection {

    public volatile ConnectionState state;

    public volatile ClientConnectionManager operator;

    public volatile RouteTracker routeTracker;

    public volatile boolean reusable;

    public volatile boolean marked;

    public volatile long duration;

}
