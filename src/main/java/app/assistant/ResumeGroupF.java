package app.assistant;

import kotlin.coroutines.Continuation;

/**
 * Holds the progress of hasMoodsBefore across suspensions. The result field keeps the last resumed
 * value for that method.
 */
public final class ResumeGroupF extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final MoodRepository group;

    public ResumeGroupF(MoodRepository moodRepository, Continuation completion) {
        super(completion);
        this.group = moodRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.group.hasMoodsBefore(null, this);
    }
}
