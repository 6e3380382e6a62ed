package app.selection;

import app.geometry.OffsetValue;
import app.ui.editor.HandleKind;

/**
 * Contains the information necessary to draw selection handles.
 *
 * @property handle The side of the selection the handle represents.
 * @property position Position for the handle.
 */
public final class SelectionHandleInfo {

    public final HandleKind handle;
    public final long position;

    public SelectionHandleInfo(HandleKind handle, long position) {
        this.handle = handle;
        this.position = position;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SelectionHandleInfo)) return false;
        SelectionHandleInfo that = (SelectionHandleInfo) other;
        // Compares handle by reference, not equals().
        if (handle != that.handle) return false;
        if (!OffsetValue.offsetEquals(position, that.position))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException if handle is null; the constructor does not check it.
        int result = handle.hashCode();
        // Equal objects must hash alike: this hashes the raw long while equals uses offsetEquals,
        // so changing either one requires changing the other.
        result = 31 * result + Long.hashCode(position);
        return result;
    }

    @Override
    public String toString() {
        return "SelectionHandleInfo(handle=" + handle
            + ", position=" + OffsetValue.offsetToString(position)
            + ")";
    }
}
