package app.selection;

import app.geometry.OffsetValue;
import app.layout.Corner;
import app.shapes.HandleTarget;
import app.shapes.Point;
import app.shapes.ShapePair;

/**
 * Contains the default values used by text touch handles.
 */
public abstract class TouchHandleDefaults {

    public static final ShapePair handleShape =
        new ShapePair(Corner.START, Corner.END);

    /** Point with both coordinates unspecified (NaN). */
    public static final Point unspecifiedOffset =
        new Point(Float.NaN, Float.NaN);

    public static final HandleTarget handleTouchTarget;

    /**
     * Both coordinates are 0.01, a small nonzero offset.
     */
    public static final long minTouchOffset =
        OffsetValue.packOffset(0.01f, 0.01f);

    static {
        // Runs after minTouchOffset is set, as static initializers go in textual order; placed
        // above it, this block would read 0.
        handleTouchTarget = new HandleTarget(
            new OffsetValue(minTouchOffset), 3
        );
    }
}
