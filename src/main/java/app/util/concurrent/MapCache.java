package app.util.concurrent;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Holder of a {@link ConcurrentHashMap}.
 */
public final class MapCache {

    /**
     * Created with the holder and never replaced, so all callers share this one map.
     */
    public final ConcurrentHashMap entries = new ConcurrentHashMap<>();
}
