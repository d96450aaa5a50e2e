package app.codes;

public final class RequestCode
{
    public final int code;

    public RequestCode(int code)
    {
        this.code = code;
    }
}
