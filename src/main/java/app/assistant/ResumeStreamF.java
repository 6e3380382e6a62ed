package app.assistant;

import app.data.entity.AssistantChatEntity;
import gb.Continuation;

public final class ResumeStreamF extends ib.ContinuationImpl {
    public Object item;
    public Object result;
    public AssistantChatEntity source;
    public int label;
    public final AssistantRepository stream;

    public ResumeStreamF(AssistantRepository assistantRepository, Continuation completion) {
        this.stream = assistantRepository;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value goes to item, not result. The source field keeps the
        // AssistantChatEntity across the getOrCreateChat suspension.
        this.item = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.stream.getOrCreateChat(null, this);
    }
}
