package app.ui

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State

/** Holds the launcher an activity-result effect registered. */
class LauncherHolder {
    var launcher: ActivityResultLauncher<Any?>? = null
}

/** Hands an activity result to the current callback in [onResult] (kind 0). */
@Suppress("UNCHECKED_CAST")
class ResultCallback(private val kind: Int, private val onResult: State<Any?>) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        (onResult.value as (Any?) -> Unit)(result)
    }
}

/** The end of an effect: kind 0 unregisters the holder's launcher; other kinds leave [target] as it is. */
class DisposableResult(private val kind: Int, private val target: Any?) : DisposableEffectResult {
    override fun dispose() {
        if (kind == 0) (target as LauncherHolder).launcher?.unregister()
    }
}
