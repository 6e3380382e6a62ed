package app.assistant2

import app.data.entity.TriggerEntity

/**
 * The user's own triggers (user_triggers), as Room's DAO interface for [TriggerDao].
 */
interface TriggerQueries {
    /** The trigger stored under [id], or null. */
    suspend fun fetchTrigger(id: String?): Any?

    /** Every stored trigger, in their `order`. */
    suspend fun fetchTriggers(): List<TriggerEntity>

    /** Inserts the trigger, or updates the row with its id. */
    suspend fun upsertTrigger(trigger: TriggerEntity)
}
