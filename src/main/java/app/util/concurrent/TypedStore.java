package app.util.concurrent;

import app.functions.TwoArgFunction;
import app.lambdas.EntryFactory;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Pairs a function with a backing store; kind 1 uses a
 * {@link ConcurrentHashMap}, any other kind an {@link ObjectStore}.
 */
public final class TypedStore {

    public final int kind;
    public final TwoArgFunction source;
    /**
     * Typed as Object, so callers must check kind before casting to the map or the ObjectStore.
     */
    public final Object store;

    public TypedStore(int kind, EntryFactory owner) {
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
