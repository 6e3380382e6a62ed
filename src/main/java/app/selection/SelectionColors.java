/*
 * Immutable pair of packed long colors, one for the selection handle and one for the selected-text
 * background. Equality, hashing and the text form all go through ColorOps, so both fields are
 * compared, hashed and printed the same way.
 */
package app.selection;

import app.graphics.ColorOps;

/**
 * Data class describing the colors used to draw text selection.
 *
 * @property selectionHandleColor The color of the selection handle.
 * @property selectionBackgroundColor The background color for
 *   selected text.
 */
public final class SelectionColors {

    public final long selectionHandleColor;
    public final long selectionBackgroundColor;

    public SelectionColors(long selectionHandleColor,
        long selectionBackgroundColor) {
        this.selectionHandleColor = selectionHandleColor;
        this.selectionBackgroundColor = selectionBackgroundColor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SelectionColors)) return false;
        SelectionColors that = (SelectionColors) other;
        // Equality uses ColorOps.colorEquals rather than ==, which keeps it consistent with
        // colorHash. The handle color is checked first, and a mismatch in either color returns
        // false.
        if (!ColorOps.colorEquals(selectionHandleColor,
                that.selectionHandleColor)) return false;
        if (!ColorOps.colorEquals(selectionBackgroundColor,
                that.selectionBackgroundColor)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = ColorOps.colorHash(selectionHandleColor);
        // Combines the two color hashes with the usual 31 multiplier, so field order affects the
        // result.
        result = 31 * result
            + ColorOps.colorHash(selectionBackgroundColor);
        return result;
    }

    @Override
    public String toString() {
        return "SelectionColors(selectionHandleColor="
            + ColorOps.colorString(selectionHandleColor)
            + ", selectionBackgroundColor="
            + ColorOps.colorString(selectionBackgroundColor)
            + ")";
    }
}
