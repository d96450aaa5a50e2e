/*
 * Mode 0, made with a Runnable, holds that Runnable and runs it at most once on dispose, counting
 * as disposed once the reference is null. Mode 1, made with no argument, holds a Disposable
 * handled through DisposableHelper. There replace swaps in a new item and disposes the old one, or
 * disposes the new one if the holder is already DISPOSED.
 */
package disposables;

import disposal.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class RunnableDisposable extends AtomicReference<Object> implements Disposable {
    public final int mode;

    public boolean isDisposed() {
        switch (mode) {
            case 0:
                // A holder built with a null Runnable reports disposed from the start.
                return get() == null;
            default:
                return DisposableHelper.isDisposed((Disposable) super.get());
        }
    }

    public final void replace(Disposable d) {
        for (;;) {
            Disposable current = (Disposable) get();
            // Once marked DISPOSED, an incoming item is disposed at once instead of being stored.
            if (current == DisposableHelper.DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
                return;
            }
            // On a lost race, the loop rereads the current value and tries again. Only a
            // successful swap disposes the previous item.
            if (compareAndSet(current, d)) {
                if (current != null) {
                    current.dispose();
                }
                return;
            }
        }
    }

    @Override
    public void dispose() {
        switch (mode) {
            case 0:
                Object current = get();
                if (current != null) {
                    // getAndSet hands the Runnable to one caller only, so concurrent dispose calls
                    // run it at most once.
                    current = getAndSet(null);
                    if (current != null) {
                        ((Runnable)current).run();
                    }
                }
                return;
            default:
                DisposableHelper.dispose(this);
        }
    }

    @Override
    public String toString() {
        switch (mode) {
            case 0:
                return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
            default:
                return super.toString();
        }
    }

    public RunnableDisposable() {
        this.mode = 1;
    }

    public RunnableDisposable(Runnable runnable) {
        super(runnable);
        this.mode = 0;
    }
}
