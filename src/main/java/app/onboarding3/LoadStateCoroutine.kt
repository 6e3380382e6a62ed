package app.onboarding3

import androidx.compose.runtime.ProduceStateScope
import app.assistant.MoodRepository2

class LoadStateCoroutine(
    private val result: ProduceStateScope<Any?>,
) {
    suspend fun run() {
        // Assigned only once loading returns. A failing load leaves the produced state at its
        // initial value.
        result.value = MoodRepository2.loadMoods()
    }

}
