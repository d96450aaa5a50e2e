package app.data;

public final class DatabaseSettings {
    public boolean createIfNeeded;
}
