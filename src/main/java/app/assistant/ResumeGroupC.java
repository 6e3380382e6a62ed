package app.assistant;

import kotlin.coroutines.Continuation;

public final class ResumeGroupC extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public MoodRepository first;
    public Object result;
    public final MoodRepository group;
    public int label;

    public ResumeGroupC(MoodRepository moodRepository, Continuation completion) {
        super(completion);
        this.group = moodRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // Re-enters getMoodsOnDate with this object so it resumes at the saved label. The first
        // field survives each suspension.
        return this.group.getMoodsOnDate(null, this);
    }
}
