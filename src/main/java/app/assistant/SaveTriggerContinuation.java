package app.assistant;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspension state for saveTrigger. The dao field keeps a TriggerDao from
 * the other package across each suspension.
 */
public final class SaveTriggerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public app.assistant2.TriggerDao dao;
    public Object result;
    public int label;
    public final TriggerRepository repository;

    public SaveTriggerContinuation(TriggerRepository triggerRepository, Continuation completion) {
        super(completion);
        this.repository = triggerRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveTrigger(null, this);
    }
}
