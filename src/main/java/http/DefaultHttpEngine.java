package http;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.jalvovia.HttpEntity;
import request.HttpRequest;

/**
 * Sends each request as an HTTP(S) POST whose body is the request's entity.
 */
public final class DefaultHttpEngine implements HttpClient {

    /**
     * Posts the entity with its Content-Type and returns the connection, ready for the response.
     */
    public static HttpURLConnection open(String url, HttpEntity entity) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", entity.getContentTypeHeader().getValue());
        try (OutputStream os = connection.getOutputStream()) {
            entity.writeTo(os);
        } catch (IOException e) {
            connection.disconnect();
            throw e;
        }
        return connection;
    }

    @Override
    public final HttpResult execute(HttpRequest request) throws IOException {
        return new HttpResult(open(request.url, request.entity));
    }

}
