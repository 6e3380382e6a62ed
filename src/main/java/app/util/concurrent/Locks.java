package app.util.concurrent;

/** Holds a shared object instance. */
public abstract class Locks {
    public static final Object lock = new Object();
}
