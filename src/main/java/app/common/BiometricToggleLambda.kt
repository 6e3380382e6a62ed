package app.common

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import com.telnozo.seltaria.core.managers.AppLockManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The app-lock switch: turning it on or off asks for the biometric prompt first, and the switch
 * shows what the lock manager stored afterwards.
 */
class BiometricToggleLambda(
    private val scope: CoroutineScope,
    private val activity: FragmentActivity,
    private val state: MutableState<Boolean>,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        scope.launch {
            state.value = if (checked) AppLockManager.enableLock(activity) else AppLockManager.disableLock(activity)
        }
    }
}
