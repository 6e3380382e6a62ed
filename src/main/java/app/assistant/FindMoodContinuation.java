package app.assistant;

import kotlin.coroutines.Continuation;

public final class FindMoodContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final MoodCatalog repository;
    public String text;

    public FindMoodContinuation(MoodCatalog moodCatalog, Continuation completion) {
        super(completion);
        this.repository = moodCatalog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // Re-enters findMood on MoodCatalog with this object. The text field keeps a String
        // alive across the suspension.
        return this.repository.findMood(null, this);
    }
}
