package app.assistant;

import gb.Continuation;

/**
 * Holds the suspension state for refreshTrigger. The stream field keeps a TriggerRepository from
 * the other package across each suspension.
 */
public final class ResumeStageH extends ib.ContinuationImpl {
    public app.assistant2.TriggerRepository stream;
    public Object result;
    public int label;
    public final TriggerRepository stage;

    public ResumeStageH(TriggerRepository triggerRepository, Continuation completion) {
        this.stage = triggerRepository;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.stage.refreshTrigger(null, this);
    }
}
