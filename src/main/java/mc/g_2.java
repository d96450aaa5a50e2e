package mc;

import java.io.IOException;

import http.DefaultHttpEngine;
import http.HttpResult;

public final class g_2 implements b_2 {

    @Override
    public final HttpResult g(ac.b_2 request) throws IOException {
        return new HttpResult(DefaultHttpEngine.open(request.url, request.n));
    }

}
