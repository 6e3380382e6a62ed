/*
 * Holds the paused state of FavoritesRepository.deleteQuote so that call can go on later.
 * invokeSuspend stores the resumed value, sets the sign bit of label and calls deleteQuote again
 * with this object in place of a fresh continuation.
 */
package app.assistant;

import kotlin.coroutines.Continuation;

public final class DeleteQuoteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Keeps a FavoritesDao reference alive across the suspension.
     */
    public app.assistant2.FavoritesDao entry;
    public Object result;
    public int label;
    public final FavoritesRepository repository;

    public DeleteQuoteContinuation(FavoritesRepository favoritesRepository, Continuation completion) {
        // completion is the caller's continuation, handed to the base class.
        super(completion);
        this.repository = favoritesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.repository.deleteQuote(null, this);
    }
}
