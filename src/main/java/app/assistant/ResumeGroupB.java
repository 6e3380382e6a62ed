package app.assistant;

import kotlin.coroutines.Continuation;

public final class ResumeGroupB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final MoodRepository group;

    public ResumeGroupB(MoodRepository moodRepository, Continuation completion) {
        super(completion);
        this.group = moodRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // Re-enters findMoodById with this object so it continues from the saved label instead of
        // restarting.
        return this.group.findMoodById(null, this);
    }
}
