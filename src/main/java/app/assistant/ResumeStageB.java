package app.assistant;

import kotlin.coroutines.Continuation;

/**
 * For pickTriggers, the stage, text, flag and index fields survive suspensions here. stage2 is the
 * receiver the call resumes on.
 */
public final class ResumeStageB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public TriggerRepository stage;
    public String text;
    public boolean flag;
    public int index;
    public Object result;
    public final TriggerRepository stage2;
    public int label;

    public ResumeStageB(TriggerRepository stage, Continuation completion) {
        super(completion);
        this.stage2 = stage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.stage2.pickTriggers(null, false, 0, this);
    }
}
