/*
 * Holds the paused state of MoodRepository.findMoodById. On resume, invokeSuspend keeps the value
 * in result, sets label's sign bit and calls findMoodById again with a null first argument and
 * this object.
 */
package app.assistant;

import kotlin.coroutines.Continuation;

public final class FindMoodByIdContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final MoodRepository repository;

    public FindMoodByIdContinuation(MoodRepository moodRepository, Continuation completion) {
        super(completion);
        this.repository = moodRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.repository.findMoodById(null, this);
    }
}
