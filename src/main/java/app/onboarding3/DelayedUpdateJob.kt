/*
 * Suspends for 8,000 ms, then builds a UserMood from the OnboardingData and passes it to onReady;
 * a null mood at that point throws NullPointerException and skips onReady.
 */
package app.onboarding3

import kotlinx.coroutines.delay
import app.models.UserMood

class DelayedUpdateJob(
    private val data: OnboardingData,
    private val onReady: (UserMood) -> Unit,
    ) {
        suspend fun run() {
            delay(8_000)
            onReady(
                UserMood(
                    emotions = data.emotions,
                    mood = data.mood!!,
                    trigger = data.triggers,
                    comment = data.note
                )
            )
        }

}
