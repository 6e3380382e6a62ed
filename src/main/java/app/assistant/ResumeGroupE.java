package app.assistant;

import kotlin.coroutines.Continuation;

public final class ResumeGroupE extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final MoodRepository group;
    public int label;

    public ResumeGroupE(MoodRepository moodRepository, Continuation completion) {
        super(completion);
        this.group = moodRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // Re-enters hasMoodsAfter with this object so it continues from the saved label instead of
        // restarting.
        return this.group.hasMoodsAfter(null, this);
    }
}
