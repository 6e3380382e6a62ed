/*
 * Pass-through accessors that read the touch position, progress and swipe edge of a BackEvent, and
 * build a new BackEvent from those same four values.
 */
package androidx.activity

import android.window.BackEvent

// Accessors for BackEvent values.
object BackEvents {

    fun touchX(backEvent: BackEvent): Float {
        return backEvent.touchX
    }

    fun touchY(backEvent: BackEvent): Float {
        return backEvent.touchY
    }

    fun progress(backEvent: BackEvent): Float {
        return backEvent.progress
    }

    fun swipeEdge(backEvent: BackEvent): Int {
        return backEvent.swipeEdge
    }

    fun backEvent(x: Float, y: Float, progress: Float, swipeEdge: Int): BackEvent {
        return BackEvent(x, y, progress, swipeEdge)
    }
}
