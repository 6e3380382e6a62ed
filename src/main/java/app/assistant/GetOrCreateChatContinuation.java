package app.assistant;

import app.data.entity.AssistantChatEntity;
import kotlin.coroutines.Continuation;

public final class GetOrCreateChatContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object item;
    public Object result;
    public AssistantChatEntity source;
    public int label;
    public final AssistantRepository repository;

    public GetOrCreateChatContinuation(AssistantRepository assistantRepository, Continuation completion) {
        super(completion);
        this.repository = assistantRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value goes to result, which the state machine reads. The source field keeps
        // the AssistantChatEntity across the getOrCreateChat suspension.
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.repository.getOrCreateChat(null, this);
    }
}
