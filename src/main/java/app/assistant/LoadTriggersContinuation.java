/*
 * Holds the paused state of TriggerRepository.loadTriggers. invokeSuspend stores the resumed
 * value, sets label's sign bit and re-enters loadTriggers with false and this object.
 */
package app.assistant;

import kotlin.coroutines.Continuation;

public final class LoadTriggersContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Keeps a boolean across the suspension; the re-entry passes a fixed false.
     */
    public boolean flag;
    public Object result;
    public int label;
    public final TriggerRepository repository;

    public LoadTriggersContinuation(TriggerRepository triggerRepository, Continuation completion) {
        super(completion);
        this.repository = triggerRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadTriggers(false, this);
    }
}
