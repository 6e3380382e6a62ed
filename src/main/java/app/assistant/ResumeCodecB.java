package app.assistant;

import kotlin.coroutines.Continuation;

public final class ResumeCodecB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final TipsRepository codec;
    public String text;

    public ResumeCodecB(TipsRepository tipsRepository, Continuation completion) {
        super(completion);
        this.codec = tipsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadTipsForMood with this object so it resumes at the saved label. The text
        // field keeps a String across suspensions.
        return this.codec.loadTipsForMood(null, null, this);
    }
}
