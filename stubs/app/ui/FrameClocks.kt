// Stand-ins for the Compose runtime's private frame clocks (the choreographer's, and the one
// used where no main looper runs), which the copied app.ui.DefaultFactory kind 24 hands out.
package app.ui

import android.view.Choreographer
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.platform.AndroidUiFrameClock
import kotlinx.coroutines.delay

object DefaultChoreographerFrameClock : MonotonicFrameClock by AndroidUiFrameClock(Choreographer.getInstance())

object SdkStubsFallbackFrameClock : MonotonicFrameClock {
    override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R {
        delay(16)
        return onFrame(System.nanoTime())
    }
}

/** A path measure over the platform's. */
@Suppress("UNUSED_PARAMETER")
fun AndroidPathMeasure(pathMeasure: android.graphics.PathMeasure): androidx.compose.ui.graphics.PathMeasure =
    androidx.compose.ui.graphics.PathMeasure()
