/*
 * Holds the paused state of FavoritesRepository.getFavorites, which takes only the continuation.
 * invokeSuspend stores the resumed value, sets label's sign bit and calls getFavorites with this
 * object.
 */
package app.assistant;

import kotlin.coroutines.Continuation;

public final class GetFavoritesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Carries one untyped value across the suspension.
     */
    public Object first;
    public Object result;
    public final FavoritesRepository repository;
    public int label;

    public GetFavoritesContinuation(FavoritesRepository favoritesRepository, Continuation completion) {
        super(completion);
        this.repository = favoritesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.repository.getFavorites(this);
    }
}
