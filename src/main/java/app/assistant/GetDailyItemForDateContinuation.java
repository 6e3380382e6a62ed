package app.assistant;

import kotlin.coroutines.Continuation;

public final class GetDailyItemForDateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AssistantRepository savedRepository;
    public Object result;
    public int label;
    public final AssistantRepository repository;

    public GetDailyItemForDateContinuation(AssistantRepository assistantRepository, Continuation completion) {
        super(completion);
        this.repository = assistantRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // Re-enters getDailyItemForDate with this object so it continues from the saved label. The
        // savedRepository field keeps an AssistantRepository across suspensions.
        return this.repository.getDailyItemForDate(null, this);
    }
}
