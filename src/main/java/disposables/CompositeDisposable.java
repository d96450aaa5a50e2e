/*
 * Groups Disposable items so that one dispose call disposes them all. After that, add disposes the
 * incoming item at once and returns false, and remove returns false. The container lives in
 * `resources` and is only touched while synchronized on this object. The volatile `disposed` flag
 * is read first without the lock and read again inside it. dispose takes the container out under
 * the lock and then disposes each item. One failure is rethrown through ExceptionHelper.wrap, and
 * several are thrown together as a CompositeException.
 */
package disposables;

import com.bumptech.glide.d_2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import disposal.Cancellable;
import exceptions.CompositeException;
import support.ExceptionHelper;
import support.ItemSet;

// Mode 0 keeps the disposables in an open-addressing hash set, any other mode in a linked list.
public final class CompositeDisposable implements Disposable, Cancellable {
    public final int mode;
    /**
     * Null until the first add. It holds an ItemSet in mode 0 and a LinkedList in other modes, and
     * is set back to null by dispose.
     */
    public Object resources;
    /**
     * Volatile so the checks outside the lock see a dispose made on another thread.
     */
    public volatile boolean disposed;

    public CompositeDisposable(int mode) {
        this.mode = mode;
    }

    public final boolean isDisposed() {
        return disposed;
    }

    @Override
    public void dispose() {
        switch (mode) {
            case 0:
                disposeAll();
                return;
            default:
                if (disposed) {
                    return;
                }
                List<Disposable> set2;
                List<Throwable> errors;
                // The flag and the container are taken under the lock. A concurrent add either
                // lands before this and is disposed below, or sees `disposed` and disposes its own
                // item.
                synchronized (this) {
                    if (disposed) {
                        return;
                    }

                    disposed = true;
                    set2 = (List<Disposable>)resources;
                    errors = null;
                    resources = null;
                }
                if (set2 != null) {
                    for (Disposable item : set2) {
                        // A failing item does not stop the loop, so every item still gets its
                        // dispose call.
                        try {
                            item.dispose();
                        } catch (Throwable e) {
                            d_2.X(e);
                            if (errors == null) {
                                errors = new ArrayList<>();
                            }
                            errors.add(e);
                        }
                    }
                    if (errors != null) {
                        // One failure is rethrown alone after wrapping. Two or more go into a
                        // single CompositeException that holds all of them.
                        if (errors.size() == 1) {
                            throw ExceptionHelper.wrap(errors.get(0));
                        }
                        throw new CompositeException(errors);
                    }
                }
        }
    }

    public boolean add(Disposable d) {
        switch (mode) {
            case 0:
                if (!addOrDispose(d)) {
                    return false;
                }
                return true;
            default:
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            List<Disposable> set = (List<Disposable>) resources;
                            if (set == null) {
                                set = new LinkedList<>();
                                resources = set;
                            }

                            set.add(d);

                            return true;
                        }
                    }
                }
                // Reached only once disposed: the item is disposed right away so that it is not
                // left live, and false tells the caller it was not kept.
                d.dispose();
                return false;
        }
    }

    public boolean remove(Disposable d) {
        switch (mode) {
            case 0:
                // Both modes reject null with a NullPointerException before any state check.
                if (d == null) {
                    throw new NullPointerException("Disposable item is null");
                }
                if (disposed) {
                    return false;
                }
                synchronized (this) {
                    if (disposed) {
                        return false;
                    }

                    ItemSet set = (ItemSet) resources;
                    if (set != null) {
                        Object[] array = set.items;

                        int mask = set.mask;
                        // spread the hash code before linear probing
                        int h = d.hashCode() * -1640531527;
                        // XOR-ing in the high 16 bits mixes them into the low bits that survive
                        // the mask. With a mask of 15, the start slot is always 0..15.
                        int offset = (h ^ h >>> 16) & mask;

                        // Linear probe, wrapping through the mask. A null slot ends the search
                        // with "not found", and an equal element stops it at that slot.
                        for (;;) {
                            Object e0 = array[offset];
                            if (e0 == null) {
                                return false;
                            }
                            if (e0.equals(d)) {
                                break;
                            }
                            offset = (offset + 1) & mask;
                        }

                        set.removeAt(offset, mask, array);
                        return true;
                    }
                    return false;
                }
            default:
                Objects.requireNonNull(d, "Disposable item is null");
                if (disposed) {
                    return false;
                }
                boolean b = false;
                synchronized (this) {
                    if (!disposed) {
                        List<Disposable> set = (List<Disposable>)resources;
                        // List removal matches by equals and removes only the first match.
                        if (set != null && set.remove(d)) {
                            b = true;
                        }
                    }
                }
                return b;
        }
    }

    private void disposeAll() {
        if (disposed) {
            return;
        }
        ItemSet set;
        List<Throwable> errors;
        synchronized (this) {
            if (disposed) {
                return;
            }

            disposed = true;
            set = (ItemSet) resources;
            errors = null;
            resources = null;
        }

        if (set != null) {
            // The raw table is walked. Empty slots hold null and fail the instanceof test, so only
            // stored items are disposed.
            for (Object o : set.items) {
                if (o instanceof Disposable) {
                    try {
                        ((Disposable) o).dispose();
                    } catch (Throwable e) {
                        d_2.X(e);
                        if (errors == null) {
                            errors = new ArrayList<>();
                        }
                        errors.add(e);
                    }
                }
            }
            if (errors != null) {
                if (errors.size() == 1) {
                    throw ExceptionHelper.wrap(errors.get(0));
                }
                throw new CompositeException(errors);
            }
        }
    }

    /**
     * Same check-lock-recheck pattern as the list branch of add, but storing into an ItemSet.
     */
    private boolean addOrDispose(Disposable d) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    ItemSet set = (ItemSet) resources;
                    if (set == null) {
                        set = new ItemSet();
                        resources = set;
                    }
                    set.add(d);
                    return true;
                }
            }
        }
        d.dispose();
        return false;
    }
}
