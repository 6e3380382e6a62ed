package app.compose.field

import androidx.compose.ui.graphics.Color

/** What a check-in's card shows; [key] is the check-in's id. */
data class MoodCardState(
    val key: String,
    val mood: String,
    val emotions: List<String>,
    val triggers: List<String>,
    val time: String,
    val note: String,
    val color: Color,
)
