/*
 * Holds the paused state of MoodRepository.resolveMood. invokeSuspend sets label's sign bit and
 * re-enters resolveMood with null and this object.
 */
package app.assistant;

import kotlin.coroutines.Continuation;

public final class ResolveMoodContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object mid;
    public Object result;
    public Object second;
    public int label;
    public final MoodRepository repository;

    public ResolveMoodContinuation(MoodRepository moodRepository, Continuation completion) {
        super(completion);
        this.repository = moodRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Here the resumed value is stored in mid rather than result.
        this.mid = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.repository.resolveMood(null, this);
    }
}
