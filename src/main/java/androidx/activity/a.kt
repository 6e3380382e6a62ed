package androidx.activity

import android.window.BackEvent

// Accessors for BackEvent values.
object a {

    fun d(backEvent: BackEvent): Float {
        return backEvent.touchX
    }

    fun e(backEvent: BackEvent): Float {
        return backEvent.touchY
    }

    fun b(backEvent: BackEvent): Float {
        return backEvent.progress
    }

    fun c(backEvent: BackEvent): Int {
        return backEvent.swipeEdge
    }

    /**
     * Wraps the platform BackEvent constructor; BackEvent itself needs API 34, as the accessors
     * above do.
     */
    fun a(x: Float, y: Float, progress: Float, swipeEdge: Int): BackEvent {
        return BackEvent(x, y, progress, swipeEdge)
    }
}
