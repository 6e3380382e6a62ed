/*
 * Asks AppLockManager to authenticate the activity when the observed lifecycle reaches ON_START
 * while isLocked is true; at every other event it only prints the event. isLocked is read at each
 * event, so later changes take effect.
 */
package app.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telnozo.seltaria.MainActivity
import com.telnozo.seltaria.core.managers.AppLockManager
import androidx.compose.runtime.State

class ScreenLockObserver(private val activity: MainActivity, private val isLocked : State<Boolean>) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        println("Current screen state is $event")
        // check if app is locked, if activity is running and screen is locked
        if (isLocked.value && event == Lifecycle.Event.ON_START) {
            AppLockManager.instance.authenticate(activity)
        }
    }
}
