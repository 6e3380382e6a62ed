package app.assistant;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RequestReplyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AssistantRepository repository;

    public RequestReplyContinuation(AssistantRepository assistantRepository, Continuation completion) {
        super(completion);
        this.repository = assistantRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        Object requestReply = this.repository.requestReply(null, this);
        // The suspension marker must pass through unchanged. Wrapping it in Result would make the
        // caller read the marker as a finished value.
        if (requestReply == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return requestReply;
        }
        return requestReply;
    }
}
