package app.di;

import app.cache.Cache;
import app.inject.Provider;
import app.scheduling.Scheduler;

import com.google.android.gms.internal.play_billing.x1_2;

/**
 * Provider that returns the scheduler instance or one of the caches
 * of {@link AppDependencies}, depending on its kind.
 */
public final class DependencyProvider implements Provider {

    /**
     * Selects what provide() returns: 0 gives the Scheduler singleton, 1 the primary cache, any
     * other value the secondary cache.
     */
    public final int kind;
    public final AppDependencies source;

    public DependencyProvider(AppDependencies source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object provide() {
        switch (kind) {
            case 0:
                // Comes from the Scheduler singleton, not from source, so kind 0 never reads the
                // dependencies object.
                Scheduler scheduler = Scheduler.getInstance();
                x1_2.M(scheduler);
                return scheduler;
            case 1:
                Cache cache;
                switch (kind) {
                    case 1:
                        cache = source.primaryCache;
                        x1_2.M(cache);
                        break;
                    default:
                        cache = source.secondaryCache;
                        x1_2.M(cache);
                        break;
                }
                return cache;
            // Kind 2 and any unlisted value, negative included, land here; kind is never 1 on this
            // path, so the nested switch always picks the secondary cache.
            case 2:
            default:
                Cache otherCache;
                switch (kind) {
                    case 1:
                        otherCache = source.primaryCache;
                        x1_2.M(otherCache);
                        break;
                    default:
                        otherCache = source.secondaryCache;
                        x1_2.M(otherCache);
                        break;
                }
                return otherCache;
        }
    }
}
