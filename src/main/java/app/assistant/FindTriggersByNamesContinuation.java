/*
 * Holds the paused state of TriggerRepository.findTriggersByNames. invokeSuspend saves the resumed
 * value in result, sets label's sign bit and calls findTriggersByNames again with null and this
 * object.
 */
package app.assistant;

import kotlin.coroutines.Continuation;
import java.util.List;

public final class FindTriggersByNamesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Keeps a List alive across the suspension, since the re-entry passes null instead of the
     * original argument.
     */
    public List items;
    public Object result;
    public final TriggerRepository repository;
    public int label;

    public FindTriggersByNamesContinuation(TriggerRepository triggerRepository, Continuation completion) {
        super(completion);
        this.repository = triggerRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.repository.findTriggersByNames(null, this);
    }
}
