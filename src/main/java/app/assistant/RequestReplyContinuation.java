/*
 * Keeps AssistantRepository.requestReply's progress across suspensions: invokeSuspend stores the
 * resumed value in result, sets label's sign bit to mark a resumption, and re-enters requestReply
 * with this same object.
 */
package app.assistant;

import kotlin.coroutines.Continuation;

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
        return this.repository.requestReply(null, this);
    }
}
