package app.assistant;

import app.models.UserMood;
import kotlin.coroutines.Continuation;

public final class ResumeGroupH extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object item;
    public Object result;
    public UserMood value;
    public int label;
    public final MoodRepository group;

    public ResumeGroupH(MoodRepository moodRepository, Continuation completion) {
        super(completion);
        this.group = moodRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Unlike most siblings, this stores the resumed value in item and leaves result untouched
        // for saveMood.
        this.item = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.group.saveMood(null, false, this);
    }
}
