package app.assistant;

import kotlin.coroutines.Continuation;

public final class ResumeRelayA extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object first;
    public Object result;
    public final FavoritesRepository relay;
    public int label;

    public ResumeRelayA(FavoritesRepository favoritesRepository, Continuation completion) {
        super(completion);
        this.relay = favoritesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // getFavorites takes only the continuation, so all of its progress lives in label, result
        // and first.
        return this.relay.getFavorites(this);
    }
}
