package ui

import androidx.compose.runtime.State
import app.navigation.ScreenLockObserver
import com.telnozo.seltaria.MainActivity

/** The app lock's lifecycle observer ([state]: whether the app is locked), as the premium lambdas make it. */
@Suppress("UNCHECKED_CAST")
fun ActivityStateObserver(activity: MainActivity, state: State<*>) = ScreenLockObserver(activity, state as State<Boolean>)
