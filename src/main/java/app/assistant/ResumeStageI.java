package app.assistant;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspension state for loadTriggers. The boolean flag field survives each suspension, so
 * resuming does not lose it.
 */
public final class ResumeStageI extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean flag;
    public Object result;
    public int label;
    public final TriggerRepository stage;

    public ResumeStageI(TriggerRepository triggerRepository, Continuation completion) {
        super(completion);
        this.stage = triggerRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.stage.loadTriggers(false, this);
    }
}
