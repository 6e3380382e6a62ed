package app.compose.field

import androidx.compose.ui.graphics.Color
import app.models.UserMood
import app.seltaria.stats.color
import java.time.ZoneId
import java.time.format.DateTimeFormatter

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

private val timeFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

/** A card for this check-in: mood, emotions, triggers, time of day ("HH:mm") and note. */
fun UserMood.toCardState(): MoodCardState = MoodCardState(
    key = id,
    mood = mood.name,
    emotions = emotions.map { it.name },
    triggers = triggers.map { it.name },
    time = trackedAt.atZone(ZoneId.systemDefault()).format(timeFormat),
    note = notes,
    color = moodColor(),
)

/** The colour that stands for this check-in's mood. */
fun UserMood.moodColor(): Color = mood.color
