package app.assistant;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspension state for refreshTrigger. The stream field keeps a TriggerRepository from
 * the other package across each suspension.
 */
public final class ResumeStageH extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public app.assistant2.TriggerRepository stream;
    public Object result;
    public int label;
    public final TriggerRepository stage;

    public ResumeStageH(TriggerRepository triggerRepository, Continuation completion) {
        super(completion);
        this.stage = triggerRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.stage.refreshTrigger(null, this);
    }
}
