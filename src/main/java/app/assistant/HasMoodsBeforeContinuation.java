/*
 * Holds the paused state of MoodRepository.hasMoodsBefore. invokeSuspend saves the resumed value
 * in result, sets label's sign bit and calls hasMoodsBefore again with null and this object.
 */
package app.assistant;

import kotlin.coroutines.Continuation;

public final class HasMoodsBeforeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final MoodRepository repository;

    public HasMoodsBeforeContinuation(MoodRepository moodRepository, Continuation completion) {
        super(completion);
        this.repository = moodRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.repository.hasMoodsBefore(null, this);
    }
}
