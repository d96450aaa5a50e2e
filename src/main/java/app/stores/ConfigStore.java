package app.stores;

public abstract class ConfigStore
{
    public static int value;
}
