package webclient;

import java.io.IOException;

import http.DefaultHttpEngine;
import http.HttpResult;
import webrequest.PostRequest;

public final class DefaultWebClient implements WebClient {

    @Override
    public final HttpResult execute(PostRequest request) throws IOException {
        return new HttpResult(DefaultHttpEngine.open(request.url, request.body));
    }

}
