package app.stores;

public final class SessionStore
{
}
