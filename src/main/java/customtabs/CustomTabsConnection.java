package customtabs;

public final class CustomTabsConnection {
    public static final CustomTabsConnection INSTANCE = new CustomTabsConnection();
}
