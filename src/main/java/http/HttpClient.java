package http;

import java.io.IOException;

import request.HttpRequest;

public interface HttpClient {

    HttpResult execute(HttpRequest request) throws IOException;

}
