/*
 * Wraps a provider so the first value it yields is computed once under a lock and then returned by
 * every later get call.
 */
package app.di;

import app.inject.InstanceProvider;

/**
 * This is a small provider implementation that remembers another provider's created value.
 */
public final class ScopedProvider implements InstanceProvider {
    /**
     * Returns the argument unchanged when it is already a ScopedProvider, so wrapping twice never
     * stacks two caches.
     */
    public static InstanceProvider create(ProviderBase delegate) {
        if ((Object) delegate instanceof app.di.ScopedProvider) {
            return delegate;
        }
        ScopedProvider scoped = new ScopedProvider();
        scoped.instance = UNINITIALIZED;
        scoped.provider = delegate;
        return scoped;
    }

    /**
     * Identity sentinel for not yet computed, so a null result from the delegate is cached like
     * any other value.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile InstanceProvider provider;
    public volatile Object instance;

    @Override
    public final Object get() {
        // Double-checked locking: the volatile read skips the lock once filled, and the recheck
        // inside stops two threads both calling the delegate.
        if (instance == UNINITIALIZED) {
            synchronized (this) {
                if (instance == UNINITIALIZED) {
                    Object provided = provider.get();

                    Object providedPrevious = instance;
                    // Reached only if the delegate re-entered get on this same object and stored a
                    // value; a different object from the outer call throws.
                    if (providedPrevious != UNINITIALIZED && providedPrevious != provided) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning "
                                        + "different results: "
                                        + providedPrevious
                                        + " & "
                                        + provided
                                        + ". This is likely due to a circular dependency.");
                    }

                    instance = provided;

                    // We are done with the provider, allow for garbage collection of the factory and
                    // anything it's captured.
                    provider = null;
                }
            }
        }
        return instance;
    }
}
