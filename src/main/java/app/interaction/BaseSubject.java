package app.interaction;

public interface BaseSubject {
}
