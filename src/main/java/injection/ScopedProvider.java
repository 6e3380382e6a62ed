/*
 * Caches the first result of a delegate Provider so every later get returns that same object, via
 * double-checked locking on the volatile instance field.
 */
package injection;

import javax.inject.Provider;

public final class ScopedProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();

    public volatile Object instance = UNINITIALIZED;
    public volatile Provider delegate;

    public ScopedProvider(Provider delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        Object object = instance;
        // The unlocked read is the fast path; re-reading under the lock stops two threads from
        // both calling the delegate.
        if (object == UNINITIALIZED) {
            synchronized (this) {
                object = instance;
                if (object == UNINITIALIZED) {
                    Object delegateInstance = delegate.get();
                        // A recursive get inside delegate.get on the same thread may already have
                        // stored an instance, and a different object here would give one scope two
                        // instances.
                        if (instance != UNINITIALIZED && instance != delegateInstance) {
                            throw new IllegalStateException(
                                    "Scoped provider was invoked recursively returning " + "different results: " + instance + " & "
                                            + delegateInstance + ". This is likely due to a circular dependency.");
                        }
                        object = instance = delegateInstance;
                        // Null out the reference to the provider; it is never needed again.
                        delegate = null;

                }
            }
        }
        return object;
    }
}
