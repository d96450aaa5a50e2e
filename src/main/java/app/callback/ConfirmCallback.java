package app.callback;

public interface ConfirmCallback {
    void onConfirm();
}
