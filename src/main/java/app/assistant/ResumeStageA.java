package app.assistant;

import app.models.Trigger;
import gb.Continuation;

/**
 * Holds the suspension state for searchTriggers. The value field holds a Trigger and input holds a
 * TriggerRepository from the other package, both kept across suspensions.
 */
public final class ResumeStageA extends ib.ContinuationImpl {
    public app.assistant2.TriggerRepository input;
    public Object result;
    public Trigger value;
    public int label;
    public final TriggerRepository stage;

    public ResumeStageA(TriggerRepository triggerRepository, Continuation completion) {
        this.stage = triggerRepository;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.stage.searchTriggers(null, this);
    }
}
