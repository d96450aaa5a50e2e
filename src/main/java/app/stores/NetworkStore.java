package app.stores;

public final class NetworkStore
{
}
