package app.assistant;

public final class EmptyHolder {
    /**
     * Created once when the class initializes, so callers share this instance.
     */
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
