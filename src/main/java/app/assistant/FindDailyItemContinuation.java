package app.assistant;

import kotlin.coroutines.Continuation;
import java.util.List;

public final class FindDailyItemContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public List items;
    public Object result;
    public int label;
    public final AssistantRepository repository;

    public FindDailyItemContinuation(AssistantRepository assistantRepository, Continuation completion) {
        super(completion);
        this.repository = assistantRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // Re-enters findDailyItem with this object so it resumes at the saved label. The items field
        // keeps a List across suspensions.
        return this.repository.findDailyItem(null, this);
    }
}
