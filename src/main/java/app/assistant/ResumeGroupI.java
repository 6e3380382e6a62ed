package app.assistant;

import kotlin.coroutines.Continuation;

public final class ResumeGroupI extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object mid;
    public Object result;
    public Object second;
    public int label;
    public final MoodRepository group;

    public ResumeGroupI(MoodRepository moodRepository, Continuation completion) {
        super(completion);
        this.group = moodRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // For resolveMood, the resumed value is stored in mid rather than result, which stays
        // untouched here.
        this.mid = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.group.resolveMood(null, this);
    }
}
