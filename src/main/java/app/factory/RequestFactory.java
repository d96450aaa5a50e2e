package app.factory;

import app.api.ApiRequest;
import app.codes.RequestCode;

public abstract class RequestFactory
{
    public static ApiRequest create(RequestCode code)
    {
        return new ApiRequest(code);
    }
}
