package app.auth

/**
 * Whether the device can confirm the user with biometrics (AppLockManager.getAuthState).
 */
enum class AuthState {
    AVAILABLE,
    NONE,
}
