package x8;

/**
 * Observable source; e connects an observer to it.
 */
public abstract class Observable {
    public abstract void e(Observer observer);
}
