package app.assistant;

import kotlin.coroutines.Continuation;

/**
 * For pickEmotions, the savedRepository, text, flag and index fields survive suspensions here. repository is the
 * receiver the call resumes on.
 */
public final class PickEmotionsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public TriggerRepository savedRepository;
    public String text;
    public boolean flag;
    public int index;
    public Object result;
    public final TriggerRepository repository;
    public int label;

    public PickEmotionsContinuation(TriggerRepository triggerRepository, Continuation completion) {
        super(completion);
        this.repository = triggerRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.repository.pickEmotions(null, false, 0, this);
    }
}
