/*
 * Holds the paused state of TriggerRepository.searchByKeywords. invokeSuspend sets label's sign
 * bit and re-enters searchByKeywords with null and this object.
 */
package app.assistant;

import kotlin.coroutines.Continuation;
import java.util.Collection;

public final class SearchByKeywordsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Keeps a Collection alive across the suspension.
     */
    public Collection collected;
    public Object item;
    public Object result;
    public final TriggerRepository repository;
    public int label;

    public SearchByKeywordsContinuation(TriggerRepository triggerRepository, Continuation completion) {
        super(completion);
        this.repository = triggerRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored in item rather than result.
        this.item = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.repository.searchByKeywords(null, this);
    }
}
