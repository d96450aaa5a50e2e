package webrequest;

import net.jalvovia.HttpEntity;

/**
 * A POST to url carrying body.
 */
public final class PostRequest {
    public final String url;
    public HttpEntity body;

    public PostRequest(String url) {
        this.url = url;
    }
}
