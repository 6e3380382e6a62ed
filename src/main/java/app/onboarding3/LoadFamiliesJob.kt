/*
 * Suspends while TriggerRepository loads the families, then writes them into the given
 * MutableState, replacing its value.
 */
package app.onboarding3

import androidx.compose.runtime.MutableState
import app.assistant.TriggerRepository

class LoadFamiliesJob(private val stateHolder: MutableState<Any?>) {
    suspend fun run() {
        val families = TriggerRepository.loadFamilies()
        stateHolder.value = families
    }

}
