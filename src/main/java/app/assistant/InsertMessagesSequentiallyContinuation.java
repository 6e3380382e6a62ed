/*
 * Holds the paused state of AssistantRepository.insertMessagesSequentially. invokeSuspend saves
 * the resumed value, sets label's sign bit and re-enters insertMessagesSequentially with null and
 * this object, so values needed after the suspension must sit in the fields below.
 */
package app.assistant;

import app.data.entity.AssistantChatMessageEntity;
import kotlin.coroutines.Continuation;

public final class InsertMessagesSequentiallyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * count, index and parts keep two ints and an AssistantChatMessageEntity array alive across
     * suspensions, next to the ChatDao in entry.
     */
    public int count;
    public app.assistant2.ChatDao entry;
    public int index;
    public AssistantChatMessageEntity[] parts;
    public Object result;
    public int label;
    public final AssistantRepository repository;

    public InsertMessagesSequentiallyContinuation(AssistantRepository assistantRepository, Continuation completion) {
        super(completion);
        this.repository = assistantRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.repository.insertMessagesSequentially(null, this);
    }
}
