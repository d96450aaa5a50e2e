package request;

import net.jalvovia.HttpEntity;

/**
 * A POST to url carrying entity as its body.
 */
public final class HttpRequest {
    public final String url;
    public HttpEntity entity;

    public HttpRequest(String url) {
        this.url = url;
    }
}
