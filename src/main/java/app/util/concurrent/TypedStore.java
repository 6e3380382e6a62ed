package app.util.concurrent;

import kotlin.jvm.functions.Function2;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Pairs a function with a backing store; kind 1 uses a
 * {@link ConcurrentHashMap}, any other kind an {@link ObjectStore}.
 */
public final class TypedStore {

    public final int kind;
    public final Function2 source;
    /**
     * Typed as Object, so callers must check kind before casting to the map or the ObjectStore.
     */
    public final Object store;

    public TypedStore(int kind, Function2 owner) {
        this.kind = kind;
        // Only kind 1 gets a ConcurrentHashMap; zero, negative and all other values get an
        // ObjectStore.
        switch (kind) {
            case 1:
                this.source = owner;
                this.store = new ConcurrentHashMap();
                break;
            default:
                this.source = owner;
                this.store = new ObjectStore();
                break;
        }
    }
}
