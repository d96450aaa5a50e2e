package x8;

/**
 * Observer: b receives the subscription, c each value, then a (completion) or onError.
 */
public interface n_2 {
    void a();

    void b(z8.b_2 d);

    void c(Object value);

    void onError(Throwable e);
}
