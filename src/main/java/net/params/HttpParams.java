package net.params;

public interface HttpParams {
    Object getParameter(String name);

    long getLongParameter(long defaultValue, String name);
}
