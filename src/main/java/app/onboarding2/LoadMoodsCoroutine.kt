/*
 * A produceState producer that sets the state to the result of MoodCatalog.loadMoods and suspends
 * until that call returns.
 */
package app.onboarding2

import androidx.compose.runtime.ProduceStateScope
import app.assistant.MoodCatalog

class LoadMoodsCoroutine : suspend (ProduceStateScope<Any?>) -> Unit {

    override suspend fun invoke(loadingState: ProduceStateScope<Any?>) {
        loadingState.value = MoodCatalog.loadMoods()
    }
}
