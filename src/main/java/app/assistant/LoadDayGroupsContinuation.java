/*
 * Holds the paused state of MoodRepository.loadDayGroups, which takes only the continuation.
 * invokeSuspend stores the resumed value, sets label's sign bit and calls loadDayGroups with this
 * object.
 */
package app.assistant;

import kotlin.coroutines.Continuation;

public final class LoadDayGroupsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Two MoodRepository slots kept across suspensions, separate from repository.
     */
    public MoodRepository first;
    public MoodRepository second;
    public Object result;
    public final MoodRepository repository;
    public int label;

    public LoadDayGroupsContinuation(MoodRepository moodRepository, Continuation completion) {
        super(completion);
        this.repository = moodRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadDayGroups(this);
    }
}
