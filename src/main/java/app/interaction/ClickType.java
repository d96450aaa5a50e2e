package app.interaction;

public enum ClickType {
    CLICK
}
