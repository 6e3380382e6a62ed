package app.assistant;

import kotlin.coroutines.Continuation;

public final class ResumeStageG extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final TriggerRepository stage;
    public int label;

    public ResumeStageG(TriggerRepository triggerRepository, Continuation completion) {
        super(completion);
        this.stage = triggerRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadShuffledTriggers with this object so it continues from the saved label
        // rather than as a fresh call.
        return this.stage.loadShuffledTriggers(null, this);
    }
}
