package app.di;

import app.cache.Cache;
import app.config.Config;
import app.core.Context;

/**
 * Holds the dependencies handed out by the providers of this package.
 */
public final class AppDependencies {

    public final Context context;
    public final Config config;
    public final Cache primaryCache;
    public final Cache secondaryCache;

    /**
     * Stores the given references as they are; no argument is checked, so null values reach the
     * providers unchanged.
     */
    public AppDependencies(Context context, Config config,
        Cache primaryCache, Cache secondaryCache) {
        this.context = context;
        this.config = config;
        this.primaryCache = primaryCache;
        this.secondaryCache = secondaryCache;
    }
}
