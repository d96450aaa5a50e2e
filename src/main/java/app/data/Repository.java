package app.data;

public final class Repository {
}
