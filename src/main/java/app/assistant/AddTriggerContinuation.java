package app.assistant;

import app.models.Trigger;
import kotlin.coroutines.Continuation;

/**
 * Holds the suspension state for addTrigger. The value field holds a Trigger and dao holds a
 * TriggerDao from the other package, both kept across suspensions.
 */
public final class AddTriggerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public app.assistant2.TriggerDao dao;
    public Object result;
    public Trigger value;
    public int label;
    public final TriggerRepository repository;

    public AddTriggerContinuation(TriggerRepository triggerRepository, Continuation completion) {
        super(completion);
        this.repository = triggerRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.repository.addTrigger(null, this);
    }
}
