package app.onboarding2

import androidx.compose.runtime.ProduceStateScope
import app.assistant.MoodRepository2

class StateLoadingCoroutine : suspend (ProduceStateScope<Any?>) -> Unit {

    /**
     * Sets the produced value once, after loadMoods returns.
     */
    override suspend fun invoke(loadingState: ProduceStateScope<Any?>) {
        loadingState.value = MoodRepository2.loadMoods()
    }
}
