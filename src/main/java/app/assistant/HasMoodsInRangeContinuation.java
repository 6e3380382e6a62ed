/*
 * Holds the paused state of MoodRepository.hasMoodsInRange. invokeSuspend saves the resumed value
 * in result, sets label's sign bit and calls hasMoodsInRange again with a null first argument and
 * this object.
 */
package app.assistant;

import kotlin.coroutines.Continuation;

public final class HasMoodsInRangeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final MoodRepository repository;

    public HasMoodsInRangeContinuation(MoodRepository moodRepository, Continuation completion) {
        super(completion);
        this.repository = moodRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.repository.hasMoodsInRange(null, this);
    }
}
