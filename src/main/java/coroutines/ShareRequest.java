package coroutines;

public abstract class ShareRequest implements Job {
    public abstract boolean cancelWithCause(Throwable cause);

    public abstract String cancellationMessage();
}
