package x8;

/**
 * Observer: b receives the subscription, c each value, then a (completion) or onError.
 */
public interface Observer {
    void a();

    void b(z8.Disposable d);

    void c(Object value);

    void onError(Throwable e);
}
