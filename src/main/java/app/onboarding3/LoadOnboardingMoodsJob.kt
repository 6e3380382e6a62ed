/*
 * Loads the moods from MoodCatalog and publishes them as the produceState value.
 */
package app.onboarding3

import androidx.compose.runtime.ProduceStateScope
import app.assistant.MoodCatalog

class LoadOnboardingMoodsJob(
    private val result: ProduceStateScope<Any?>,
) {
    suspend fun run() {
        result.value = MoodCatalog.loadMoods()
    }

}
