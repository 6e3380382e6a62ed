package app.assistant;

import kotlin.coroutines.Continuation;

public final class ResumeSinkA extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final MoodRepository2 sink;
    public String text;

    public ResumeSinkA(MoodRepository2 moodRepository2, Continuation completion) {
        super(completion);
        this.sink = moodRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // Re-enters findMood on MoodRepository2 with this object. The text field keeps a String
        // alive across the suspension.
        return this.sink.findMood(null, this);
    }
}
