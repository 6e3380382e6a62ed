package app.assistant;

import kotlin.coroutines.Continuation;

/**
 * There are two TipsRepository fields. codec2 is the receiver getRandomTip resumes on, and codec
 * is kept separately across suspensions.
 */
public final class ResumeCodecA extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public TipsRepository codec;
    public Object result;
    public int label;
    public final TipsRepository codec2;
    public String text;

    public ResumeCodecA(TipsRepository tipsRepository, Continuation completion) {
        super(completion);
        this.codec2 = tipsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.codec2.getRandomTip(null, null, this);
    }
}
