/*
 * One recorded mood with its emotions, triggers, notes, quote, and tracked, created and updated
 * timestamps.
 */
package app.data.entity

data class UserMoodEntity(
    val id: String,
    val mood: String,
    val emotions: List<String>,
    val triggers: List<String>,
    val trackedAt: Long,
    val createdAt: Long,
    val updateAt: Long,
    val notes: String,
    val quote: String,
)
