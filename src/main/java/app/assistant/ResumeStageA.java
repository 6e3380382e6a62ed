package app.assistant;

import app.models.Trigger;
import kotlin.coroutines.Continuation;

/**
 * Holds the suspension state for searchTriggers. The value field holds a Trigger and input holds a
 * TriggerRepository from the other package, both kept across suspensions.
 */
public final class ResumeStageA extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public app.assistant2.TriggerRepository input;
    public Object result;
    public Trigger value;
    public int label;
    public final TriggerRepository stage;

    public ResumeStageA(TriggerRepository triggerRepository, Continuation completion) {
        super(completion);
        this.stage = triggerRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.stage.searchTriggers(null, this);
    }
}
