/*
 * Holds the paused state of MoodRepository.resolveMoods. invokeSuspend saves the resumed value in
 * result, sets label's sign bit and re-enters resolveMoods with null and this object.
 */
package app.assistant;

import kotlin.coroutines.Continuation;
import java.util.Collection;
import java.util.List;

public final class ResolveMoodsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * collected, items and others keep a Collection and two Lists alive between suspensions.
     */
    public Collection collected;
    public List items;
    public List others;
    public Object result;
    public int label;
    public final MoodRepository repository;

    public ResolveMoodsContinuation(MoodRepository moodRepository, Continuation completion) {
        super(completion);
        this.repository = moodRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.repository.resolveMoods(null, this);
    }
}
