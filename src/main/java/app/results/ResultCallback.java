package app.results;

public interface ResultCallback {
}
