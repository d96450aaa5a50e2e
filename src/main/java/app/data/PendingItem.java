package app.data;

public final class PendingItem {
}
