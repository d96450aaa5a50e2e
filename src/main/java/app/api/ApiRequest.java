package app.api;

import app.codes.RequestCode;

public final class ApiRequest
{
    public final RequestCode code;

    public ApiRequest(RequestCode code)
    {
        this.code = code;
    }
}
