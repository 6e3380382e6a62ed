package app.assistant;

public abstract class AbstractTask extends i.a {
    /**
     * This override is empty and final, so subclasses inherit a no-op and cannot override it.
     */
    @Override
    public final void h() {
    }
}
