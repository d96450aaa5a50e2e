package app.httproute;

public final class HttpRoute {
}
