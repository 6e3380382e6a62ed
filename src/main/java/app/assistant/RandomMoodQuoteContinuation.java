package app.assistant;

import kotlin.coroutines.Continuation;

public final class RandomMoodQuoteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final TriggerRepository repository;
    public int label;

    public RandomMoodQuoteContinuation(TriggerRepository triggerRepository, Continuation completion) {
        super(completion);
        this.repository = triggerRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // Re-enters randomMoodQuote with this object so it continues from the saved label
        // rather than as a fresh call.
        return this.repository.randomMoodQuote(null, this);
    }
}
