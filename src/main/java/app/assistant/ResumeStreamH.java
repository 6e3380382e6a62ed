package app.assistant;

import kotlin.coroutines.Continuation;

public final class ResumeStreamH extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AssistantRepository next;
    public Object result;
    public int label;
    public final AssistantRepository stream;

    public ResumeStreamH(AssistantRepository assistantRepository, Continuation completion) {
        super(completion);
        this.stream = assistantRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // Re-enters getMessagesForDate with this object so it continues from the saved label. The
        // next field keeps an AssistantRepository across suspensions.
        return this.stream.getMessagesForDate(null, this);
    }
}
