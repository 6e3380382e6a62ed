/*
 * Caches one object behind a soft reference and builds it with the factory when the reference is
 * empty or the collector has cleared it.
 */
package app.util.concurrent;

import kotlin.jvm.functions.Function0;

import java.lang.ref.SoftReference;

/**
 * Single-value cache held through a soft reference and created lazily.
 */
public final class SoftCache {

    public volatile SoftReference<Object> reference = new SoftReference<>(null);

    /**
     * Synchronized so concurrent callers don't both run the factory. A null factory result is
     * stored but causes the factory to run again on the next call.
     */
    public synchronized Object getOrCreate(Function0 factory) {
        Object cached = reference.get();
        if (cached != null) {
            return cached;
        }
        Object created = factory.invoke();
        reference = new SoftReference<>(created);
        return created;
    }
}
