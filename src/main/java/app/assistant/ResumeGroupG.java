package app.assistant;

import gb.Continuation;

public final class ResumeGroupG extends ib.ContinuationImpl {
    public Object result;
    public int label;
    public final MoodRepository group;

    public ResumeGroupG(MoodRepository moodRepository, Continuation completion) {
        this.group = moodRepository;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // Re-enters hasMoodsInRange with this continuation, so it reads label and result from here
        // instead of starting a fresh call.
        return this.group.hasMoodsInRange(null, this);
    }
}
