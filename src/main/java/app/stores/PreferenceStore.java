package app.stores;

public final class PreferenceStore
{
}
