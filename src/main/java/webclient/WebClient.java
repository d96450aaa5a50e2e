package webclient;

import java.io.IOException;

import http.HttpResult;
import webrequest.PostRequest;

public interface WebClient {

    HttpResult execute(PostRequest request) throws IOException;

}
