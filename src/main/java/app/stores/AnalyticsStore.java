package app.stores;

public final class AnalyticsStore
{
}
