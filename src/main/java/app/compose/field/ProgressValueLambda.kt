/*
 * Reads the progress state at each call and returns it as Float, giving the current value.
 */
package app.compose.field

import androidx.compose.runtime.State

class ProgressValueLambda(private val progressState: State<Number>, private val kind: Int) : () -> Float {
    fun getProgress(): Float {
        return progressState.value.toFloat()
    }

    override fun invoke(): Float {
        return getProgress()
    }
}
