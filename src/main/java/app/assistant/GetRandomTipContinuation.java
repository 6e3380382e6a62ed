package app.assistant;

import kotlin.coroutines.Continuation;

/**
 * There are two TipsRepository fields. repository is the receiver getRandomTip resumes on, and savedRepository
 * is kept separately across suspensions.
 */
public final class GetRandomTipContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public TipsRepository savedRepository;
    public Object result;
    public int label;
    public final TipsRepository repository;
    public String text;

    public GetRandomTipContinuation(TipsRepository tipsRepository, Continuation completion) {
        super(completion);
        this.repository = tipsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.repository.getRandomTip(null, null, this);
    }
}
