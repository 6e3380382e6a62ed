package app.util.concurrent;

/**
 * Counter with an associated item.
 */
public abstract class Counter {

    /** Returns the current count. */
    public abstract int getCount();

    /** Sets the count. */
    public abstract void setCount(int count);

    /** Returns the item associated with this counter. */
    public abstract Object getItem();

    /** Increments the count by one. */
    public static void increment(Counter counter) {
        // Goes through the two abstract accessors; at Integer.MAX_VALUE the int addition wraps to
        // Integer.MIN_VALUE.
        counter.setCount(counter.getCount() + 1);
    }
}
