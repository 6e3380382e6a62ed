/*
 * Holds the paused state of MoodRepository.hasMoodsAfter. invokeSuspend saves the resumed value in
 * result, sets label's sign bit and calls hasMoodsAfter again with null and this object.
 */
package app.assistant;

import kotlin.coroutines.Continuation;

public final class HasMoodsAfterContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final MoodRepository repository;
    public int label;

    public HasMoodsAfterContinuation(MoodRepository moodRepository, Continuation completion) {
        super(completion);
        this.repository = moodRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.repository.hasMoodsAfter(null, this);
    }
}
