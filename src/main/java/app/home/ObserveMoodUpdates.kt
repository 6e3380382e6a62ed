/*
 * Forwards every repository mood update to updateMood, logging its id.
 */
package app.home

import app.assistant.MoodRepository
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * ------------------------------------------------------------
 * Observers
 * ------------------------------------------------------------
 */
internal suspend fun HomeViewModel.observeMoodUpdates() {
    // collect suspends this call until the caller's coroutine is cancelled.
    MoodRepository.moodUpdates
        .onEach {
            println("Mood Updated " + it.moodId)
            updateMood(it)
        }
        .collect()
}
