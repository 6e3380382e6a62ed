/*
 * Holds the paused state of TipsRepository.loadTipsForMood. invokeSuspend stores the resumed
 * value, sets label's sign bit and re-enters loadTipsForMood with two null arguments and this
 * object.
 */
package app.assistant;

import kotlin.coroutines.Continuation;

public final class LoadTipsForMoodContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final TipsRepository repository;
    /**
     * Keeps a String alive across the suspension.
     */
    public String text;

    public LoadTipsForMoodContinuation(TipsRepository tipsRepository, Continuation completion) {
        super(completion);
        this.repository = tipsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadTipsForMood(null, null, this);
    }
}
