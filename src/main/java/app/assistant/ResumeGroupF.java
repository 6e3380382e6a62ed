package app.assistant;

import gb.Continuation;

/**
 * Holds the progress of hasMoodsBefore across suspensions. The result field keeps the last resumed
 * value for that method.
 */
public final class ResumeGroupF extends ib.ContinuationImpl {
    public Object result;
    public int label;
    public final MoodRepository group;

    public ResumeGroupF(MoodRepository moodRepository, Continuation completion) {
        this.group = moodRepository;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.group.hasMoodsBefore(null, this);
    }
}
