/*
 * Holds the paused state of MoodRepository.saveMood. invokeSuspend sets label's sign bit and
 * re-enters saveMood with null, false and this object.
 */
package app.assistant;

import app.models.UserMood;
import kotlin.coroutines.Continuation;

public final class SaveMoodContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object item;
    public Object result;
    /**
     * Keeps a UserMood across the suspension.
     */
    public UserMood value;
    public int label;
    public final MoodRepository repository;

    public SaveMoodContinuation(MoodRepository moodRepository, Continuation completion) {
        super(completion);
        this.repository = moodRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value goes to item, not to result.
        this.item = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveMood(null, false, this);
    }
}
