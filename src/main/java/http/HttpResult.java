package http;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * The response of a POST; its body is the entity. An error status keeps the error body as the
 * content.
 */
public final class HttpResult {
    public final StreamEntity entity;

    public HttpResult(HttpURLConnection connection) throws IOException {
        int status = connection.getResponseCode();
        this.entity = new StreamEntity(status < 400 ? connection.getInputStream() : connection.getErrorStream(),
                connection.getContentLengthLong(), connection.getContentType());
    }
}
