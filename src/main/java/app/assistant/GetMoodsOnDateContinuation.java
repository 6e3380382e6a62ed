/*
 * Holds the paused state of MoodRepository.getMoodsOnDate. invokeSuspend keeps the resumed value
 * in result, sets label's sign bit and re-enters getMoodsOnDate with null and this object.
 */
package app.assistant;

import kotlin.coroutines.Continuation;

public final class GetMoodsOnDateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * A second MoodRepository slot, separate from the final repository field.
     */
    public MoodRepository first;
    public Object result;
    public final MoodRepository repository;
    public int label;

    public GetMoodsOnDateContinuation(MoodRepository moodRepository, Continuation completion) {
        super(completion);
        this.repository = moodRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.repository.getMoodsOnDate(null, this);
    }
}
