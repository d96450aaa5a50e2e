package app.handlers;

public interface ActionHandler {
}
