package mc;

import java.io.IOException;

import http.HttpResult;

public interface b_2 {

    HttpResult g(ac.b_2 request) throws IOException;

}
