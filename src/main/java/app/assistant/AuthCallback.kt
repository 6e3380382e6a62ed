/*
 * Turns biometric prompt outcomes into app-lock state changes held by AppLockManager. On success,
 * types 0 and 1 save the "app_lock_enabled" preference and resume the suspended caller, and any
 * other type emits false to unlockState. On a type-2 error, a user cancel leads to a delayed retry
 * of AppLockManager.authenticate on AppLockManager.scope.
 */
package app.assistant

import androidx.biometric.BiometricPrompt
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.telnozo.seltaria.core.managers.AppLockManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Biometric callback whose behaviour depends on [type]:
 * 0 enables the app lock, 1 disables it (both resume the [payload] continuation),
 * 2 handles the unlock prompt and retries it on the [payload] activity after a cancel.
 */
class AuthCallback(val type: Int, val payload: Any) : BaseAuthCallback() {
    /**
     * For types 0 and 1 the payload must be a Continuation<Boolean>, or the unchecked cast fails
     * at runtime when resume is called.
     */
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        when (type) {
            0 -> {
                println("Succeeded")
                // The preference is saved before resume, so the caller sees the stored state once
                // it continues.
                AppLockManager.preferences.edit { putBoolean("app_lock_enabled", true) }
                (payload as Continuation<Boolean>).resume(true)
            }

            1 -> {
                AppLockManager.preferences.edit { putBoolean("app_lock_enabled", false) }
                (payload as Continuation<Boolean>).resume(false)
            }

            else -> {
                // tryEmit does not suspend, so it can be called from this non-suspending callback.
                AppLockManager.unlockState.tryEmit(false)
            }
        }
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        when (type) {
            2 -> {
                println("onAuthenticationError with code $errorCode and $errString")
                // Only a user cancel or a negative-button press triggers a retry; any other error,
                // such as a lockout, leaves the prompt closed.
                if (errorCode in intArrayOf(
                        BiometricPrompt.ERROR_USER_CANCELED,
                        BiometricPrompt.ERROR_NEGATIVE_BUTTON
                    )
                ) {
                    val activity = payload as FragmentActivity
                    AppLockManager.scope.launch {
                        println("Cancelled, retry in 1000, current activity ins tate ${activity.lifecycle.currentState}")
                        delay(1000)
                        // The state is checked again after the one-second wait, so no prompt is
                        // shown if the activity went to the background or was destroyed meanwhile.
                        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {

                            AppLockManager.authenticate(
                                activity

                            )
                        }
                    }
                }
            }

            else -> {

            }
        }
    }
}
