/*
 * A process-wide object that tracks the app_lock_enabled flag in unlockState and runs biometric
 * prompts to unlock the app or to change the lock setting. init must run first: it fills the
 * notNull-delegated fields, seeds unlockState from the flag and registers for process lifecycle
 * events. On every process pause, coroutines launched in scope are cancelled and unlockState is
 * read again from the flag. Prompt results go to AuthCallback instances that receive either the
 * activity or a suspended continuation.
 */
package com.telnozo.seltaria.core.managers

import android.content.Context
import android.content.SharedPreferences
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import analytics.Analytics
import analytics.AnalyticsEvent
import app.assistant.AuthCallback
import app.assistant.EmptyHolder
import app.auth.AuthState
import app.ui.lazy.SharedPrefsFactory
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.suspendCoroutine
import kotlin.properties.Delegates

object AppLockManager : DefaultLifecycleObserver {
    val scope = MainScope()
    /**
     * Starts as true until init replaces it; tryEmit on a MutableStateFlow always succeeds, so the
     * value updates right away.
     */
    val unlockState = MutableStateFlow(true)

    fun init(context: Context) {
        biometricManager = BiometricManager.from(context)
        preferences = SharedPrefsFactory.create(context)
        unlockState.tryEmit(preferences.getBoolean("app_lock_enabled", false))
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Cancels only the children, so scope stays usable after the app resumes.
        scope.coroutineContext.cancelChildren()
        unlockState.tryEmit(preferences.getBoolean("app_lock_enabled", false))
    }

    fun getAuthState(): AuthState {
        val availableState = biometricManager.canAuthenticate()
        // Records the raw canAuthenticate result code on every call, before it is mapped.
        Analytics.track(
            arrayOf(AnalyticsEvent.SettingsScreen, AnalyticsEvent.Separator, AnalyticsEvent.FaceId, AnalyticsEvent.Available),
            mapOf(Pair("State", availableState))
        )
        // Only BIOMETRIC_SUCCESS gives AVAILABLE. Every other result, listed or not, gives
        // NONE.
        return when (availableState) {
            BiometricManager.BIOMETRIC_SUCCESS -> AuthState.AVAILABLE
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED,
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED,
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> AuthState.NONE
            else -> AuthState.NONE
        }
    }

    /**
     * Reading this before init throws IllegalStateException, as does reading biometricManager.
     */
    var preferences: SharedPreferences by Delegates.notNull()

    private var biometricManager: BiometricManager by Delegates.notNull()

    fun authenticate(fragmentActivity: FragmentActivity) {
        // With only BIOMETRIC_WEAK allowed and no device credential, the builder requires a
        // negative button text; build() throws without one.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Unlock to see your content")
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
            .setNegativeButtonText("Cancel")
            .build()

        // The callback gets the activity itself rather than a continuation, so nothing waits for
        // the result here.
        val biometricPrompt = BiometricPrompt(fragmentActivity, ContextCompat.getMainExecutor(fragmentActivity), AuthCallback(2, fragmentActivity))
        biometricPrompt.authenticate(promptInfo)
    }

    /**
     * Returns the object itself, giving callers an instance-style way to reach it.
     */
    val instance: AppLockManager get() = this

    /** Turns the lock on once the user confirms with biometrics; returns true then. */
    suspend fun enableLock(fragmentActivity: FragmentActivity): Boolean =
        suspendCoroutine { confirm(fragmentActivity, AuthCallback(0, it)) }

    /** Turns the lock off once the user confirms with biometrics; returns false then. */
    suspend fun disableLock(fragmentActivity: FragmentActivity): Boolean =
        suspendCoroutine { confirm(fragmentActivity, AuthCallback(1, it)) }

    /**
     * Shared by enableLock and disableLock; the calling coroutine stays suspended until the
     * AuthCallback resumes the continuation it holds.
     */
    private fun confirm(fragmentActivity: FragmentActivity, callback: AuthCallback) {
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Confirm to change the app lock")
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
            .setNegativeButtonText("Cancel")
            .build()
        BiometricPrompt(fragmentActivity, ContextCompat.getMainExecutor(fragmentActivity), callback).authenticate(promptInfo)
    }
}
