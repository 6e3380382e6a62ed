package app.selection;

import app.geometry.OffsetValue;
import app.tags.SemanticsKey;

/**
 * Contains the default values used by text selection handles.
 */
public abstract class SelectionHandleDefaults {

    public static final float handleSize = 25f;

    /**
     * Takes its value from handleSize, so it is also 25 and moves with it.
     */
    public static final float handleOffset = handleSize;

    /** Key named "SelectionHandleInfo". */
    public static final SemanticsKey semanticsKey =
        new SemanticsKey("SelectionHandleInfo");

    /**
     * Returns the offset with its y coordinate reduced by one.
     */
    public static long shiftUpByOne(long value) {
        // Example: an offset of (10, 20) becomes (10, 19); x is kept as is.
        return OffsetValue.packOffset(
            OffsetValue.offsetX(value),
            OffsetValue.offsetY(value) - 1f
        );
    }
}
