package androidx.activity

import android.window.BackEvent

class BackEventCompat(backEvent: BackEvent) {
    @JvmField
    val progress: Float

    @JvmField
    val swipeEdge: Int

    @JvmField
    val touchX: Float

    @JvmField
    val touchY: Float

    /**
     * All four values are copied once here, so later reads never go back to the platform BackEvent
     * and stay fixed after construction.
     */
    init {
        val x = a.d(backEvent)
        val y = a.e(backEvent)
        val progressValue = a.b(backEvent)
        val edge = a.c(backEvent)
        this.touchX = x
        this.touchY = y
        this.progress = progressValue
        this.swipeEdge = edge
    }

    override fun toString(): String {
        return StringBuilder("BackEventCompat{touchX=")
            .append(touchX)
            .append(", touchY=")
            .append(touchY)
            .append(", progress=")
            .append(progress)
            .append(", swipeEdge=")
            .append(swipeEdge)
            .append('}')
            .toString()
    }
}
