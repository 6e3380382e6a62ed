/*
 * Keeps biometric authentication failures from reaching subclasses of this callback.
 */
package app.assistant;

public abstract class BaseAuthCallback extends androidx.biometric.BiometricPrompt.AuthenticationCallback {
    @Override
    public final void onAuthenticationFailed() {
    }
}
