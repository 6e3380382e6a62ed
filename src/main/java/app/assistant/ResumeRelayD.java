package app.assistant;

import kotlin.coroutines.Continuation;

public final class ResumeRelayD extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public app.assistant2.FavoritesDao entry;
    public Object result;
    public final FavoritesRepository relay;
    public int label;

    public ResumeRelayD(FavoritesRepository favoritesRepository, Continuation completion) {
        super(completion);
        this.relay = favoritesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // Re-enters deleteTip with this object so it resumes at the saved label. The entry field
        // keeps the FavoritesDao across suspensions.
        return this.relay.deleteTip(null, this);
    }
}
